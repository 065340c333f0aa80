/*
 * Awaits the first player-data value and returns its songsLists, the field loadEndSongsLists also
 * reads, or null.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.first

suspend fun loadNextSongsLists(): List<MusicData?>? {
    DataStorageManager.musicPlayerData.first()?.apply {
        return this.songsLists
    }
    return null
}
