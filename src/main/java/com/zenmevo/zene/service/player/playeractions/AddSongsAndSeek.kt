/*
 * Appends songs to the player queue, skipping null entries, then seeks to the chosen song's start.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.service.player.utils.Utils

fun PlayerServiceAction.addSongsAndSeek(songs: Array<MusicData?>?, index: Int) {
    var target = index
    if (songs?.isNotEmpty() == true) {
        songs.forEachIndexed { i, it ->
            val item = it?.let { music -> Utils.toMediaItem(music, music.songId.orEmpty()) }
            // Each null entry before index shifts target down by one; index 3 with one earlier
            // null seeks to 2.
            if (item != null) player.addMediaItem(item) else if (i < index) target--
        }
    }
    player.seekTo(target, 0)
}
