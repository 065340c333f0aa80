/*
 * Same steps as saveEndSongsLists: writes tempLists into songsLists, then reassigns
 * musicPlayerData to a one-value flow of that value, possibly null.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

suspend fun saveNextSongsLists(tempLists: ArrayList<MusicData>) {
    DataStorageManager.musicPlayerData.first()?.apply {
        songsLists = tempLists
    }.also {
        DataStorageManager.musicPlayerData = flowOf(it)
    }
}
