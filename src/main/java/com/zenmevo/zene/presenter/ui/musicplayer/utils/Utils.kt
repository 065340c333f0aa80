package com.zenmevo.zene.presenter.ui.musicplayer.utils

import android.os.SystemClock

object Utils {

    /** What the current song's page of the player shows: its thumbnail, lyric video or video. */
    enum class MusicViewType {
        MUSIC, LYRICS, VIDEO
    }

    /**
     * Milliseconds as "mm:ss", the form of the [mm:ss.xx] tags of timed lyrics; 187000 gives
     * "03:07". An unknown (negative) duration gives text with a "-".
     */
    fun formatExoplayerDuration(ms: Long): String {
        val seconds = ms / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    private var lastClick = 0L

    /** Runs the action, unless one ran less than 3 seconds ago (repeated taps skip songs once). */
    fun onClickOn3SecDelay(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < 3000) return
        lastClick = now
        action()
    }
}
