/*
 * Adds a song after the last item of the player's queue; no song list is updated here.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.service.player.utils.Utils.toMediaItem

fun appendSong(action: PlayerServiceAction, music: MusicData) {
    action.apply {
        player.addMediaItem(
            player.mediaItemCount,
            music.toMediaItem(music.songId.orEmpty())
        )
    }
}
