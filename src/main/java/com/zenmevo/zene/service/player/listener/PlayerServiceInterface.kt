package com.zenmevo.zene.service.player.listener

import androidx.media3.common.MediaItem

interface PlayerServiceInterface {
    fun songBuffering(b: Boolean)

    // Called for each new current item, and again when a queued song id is swapped for its url.
    fun mediaItemUpdate(mediaItem: MediaItem)

    fun playingStateChange() {}
}
