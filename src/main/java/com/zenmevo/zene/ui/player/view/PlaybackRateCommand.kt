package com.zenmevo.zene.ui.player.view

import com.zenmevo.zene.service.MusicServiceUtils

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// Waits a second, then asks the web player to apply the playback rate.
suspend fun sendPlaybackRateAfterDelay() {
    // Suspends the calling coroutine. Cancelling it during this wait skips the command.
    delay(1.seconds)
    MusicServiceUtils.sendWebViewCommand("playback_rate")
}
