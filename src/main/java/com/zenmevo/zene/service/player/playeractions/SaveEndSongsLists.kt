/*
 * Sets songsLists on the first player-data value, then assigns musicPlayerData a one-value flow of
 * that object, which may still be null.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

suspend fun saveEndSongsLists(tempLists: ArrayList<MusicData>) {
    DataStorageManager.musicPlayerData.first()?.apply {
        songsLists = tempLists
    }.also {
        DataStorageManager.musicPlayerData = flowOf(it)
    }
}
