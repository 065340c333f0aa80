package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.domain.MusicData

/**
 * After stop the player must be prepared again before it plays.
 */
fun PlayerServiceAction.stopAndClearPlayer(songs: Array<MusicData?>? = null) {
    player.pause()
    player.stop()
    // Only drop the current queue when a new list replaces it
    if (songs?.isNotEmpty() == true) player.clearMediaItems()
}
