package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.service.player.utils.Utils

fun PlayerServiceAction.addSongsAndSeek(songs: Array<MusicData?>?, index: Int) {
    if (songs?.isNotEmpty() == true) {
        songs.forEach {
            // Null songs are skipped, so later items sit at lower player indices than their array
            // positions.
            it?.let { music ->
                Utils.toMediaItem(music, music.songId.orEmpty())?.let { item -> player.addMediaItem(item) }
            }
        }
    }
    player.seekTo(index, 0)
}
