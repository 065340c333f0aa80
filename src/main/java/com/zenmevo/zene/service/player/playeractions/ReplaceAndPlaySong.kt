/*
 * Swaps the queue entry at index for a new url, restarts it from zero, and after a one-second wait
 * leaves it playing or paused.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.service.player.utils.Utils
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun PlayerServiceAction.replaceAndPlaySong(index: Int, data: MusicData?, url: String, play: Boolean) {
    player.apply {
        // data must be non-null, or the !! throws.
        replaceMediaItem(index, Utils.toMediaItem(data!!, url))
        seekTo(index, 0L)
        if (play) playWhenReady = true
        prepare()
        // Give the player a moment to prepare before applying the play state
        delay(1.toDuration(DurationUnit.SECONDS))
        if (play) play() else pause()
    }
}
