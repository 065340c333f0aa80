package com.zenmevo.zene.service.player.listener

import androidx.media3.common.MediaItem
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the player events PlayerService receives on to every view that listens; calls come on the
 * main thread.
 */
class PlayServiceListener private constructor() : PlayerServiceInterface {

    private val listeners = CopyOnWriteArrayList<PlayerServiceInterface>()

    fun addListener(l: PlayerServiceInterface) {
        listeners.add(l)
    }

    fun rmListener(l: PlayerServiceInterface) {
        listeners.remove(l)
    }

    override fun songBuffering(b: Boolean) = listeners.forEach { it.songBuffering(b) }

    override fun mediaItemUpdate(mediaItem: MediaItem) =
        listeners.forEach { it.mediaItemUpdate(mediaItem) }

    override fun playingStateChange() = listeners.forEach { it.playingStateChange() }

    companion object {
        private val instance = PlayServiceListener()

        fun getInstance() = instance
    }
}
