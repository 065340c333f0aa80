package com.zenmevo.zene

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The device's speaker: it plays what the player writes at the sound's own pace, by the device's
 * clock. Robolectric's own AudioTrack counts every written frame as played at once, so a song ends
 * the moment it is decoded and "while a song plays" lasts no look at all. Tests that look at a song
 * while it plays take it with @Config(shadows = [Speaker::class]).
 */
@Implements(AudioTrack::class)
class Speaker : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack

    private var running = false
    private var head = 0L
    private var since = 0L

    /** Frames heard by now: as many as the time since [since] holds, never more than were written. */
    private fun heard(): Long {
        val now = SystemClock.uptimeMillis()
        val written = super.getPlaybackHeadPosition().toLong()
        val at = if (running) head + (now - since) * track.sampleRate / 1000 else head
        if (at >= written) { head = written; since = now }
        return minOf(at, written)
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = heard().toInt()

    @Implementation
    protected fun native_start() {
        head = heard(); since = SystemClock.uptimeMillis(); running = true
    }

    @Implementation
    protected fun native_pause() {
        head = heard(); running = false
    }

    @Implementation
    protected fun native_stop() = native_pause()

    @Implementation
    override fun flush() {
        super.flush(); head = 0; since = SystemClock.uptimeMillis()
    }
}
