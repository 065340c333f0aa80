/*
 * Awaits the first player-data value; returns its song list, or null when that value is null.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.first

suspend fun loadEndSongsLists(): List<MusicData?>? {
    DataStorageManager.musicPlayerData.first()?.apply {
        return this.songsLists
    }
    return null
}
