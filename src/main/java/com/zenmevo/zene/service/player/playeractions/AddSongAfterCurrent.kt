/*
 * Inserts a song right after the playing item in both the given list and the player queue.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.service.player.utils.Utils.toMediaItem

fun addSongAfterCurrent(action: PlayerServiceAction, tempLists: ArrayList<MusicData>, music: MusicData) {
    action.apply {
        // Playing index 2 puts the song at 3.
        val currentPos = player.currentMediaItemIndex + 1
        tempLists.add(currentPos, music)
        player.addMediaItem(
            currentPos,
            music.toMediaItem(music.songId.orEmpty())
        )
    }
}
