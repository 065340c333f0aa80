package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.service.player.utils.Utils.toMediaItem

fun addSongAtEnd(action: PlayerServiceAction, tempLists: ArrayList<MusicData>, music: MusicData) {
    tempLists.apply {
        action.apply {
            // The index equals the size before adding, so this appends; e.g. size 3 puts the song
            // at 3.
            add(tempLists.size, music)
            // the player index is the list size after the song was added
            player.addMediaItem(tempLists.size, music.toMediaItem(music.songId.orEmpty()))
        }
    }
}
