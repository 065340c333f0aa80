/*
 * Marks a song as the current track in the stored player data, resetting the play type to MUSIC on
 * each call.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.domain.MusicType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

suspend fun setMusicPlayerDataForSong(music: MusicData?, songs: Array<MusicData?>? = null) {
    val player = MusicPlayerList(music?.name, music?.artists, music?.songId, music?.thumbnail)

    DataStorageManager.musicPlayerData = flowOf(DataStorageManager.musicPlayerData.first()?.apply {
        v = player
        playType = MusicType.MUSIC
        // A null or empty songs array keeps the existing song list.
        if (songs?.isNotEmpty() == true) songsLists = songs.toList()
    })
}
