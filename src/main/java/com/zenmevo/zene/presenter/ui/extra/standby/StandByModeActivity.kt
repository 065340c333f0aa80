/*
 * Shows a black standby screen over the lock screen, with the clock above the current song of the
 * injected ExoPlayer, and keeps the screen on while it is up. On creation the activity puts itself
 * in the companion's standByInterface, so other code can finish it or set its brightness through
 * close and screenBrightness. When it is destroyed it puts a do-nothing object in that slot, but
 * only if no newer instance has taken it.
 */
package com.zenmevo.zene.presenter.ui.extra.standby

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.presenter.ui.extra.standby.view.StandbySongInfoView
import com.zenmevo.zene.presenter.ui.extra.standby.view.StandbyViewTime
import com.zenmevo.zene.presenter.util.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StandByModeActivity : Hilt_StandByModeActivity(), StandByInterface {
    @Inject
    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        UiUtils.transparentStatusAndNavigation(this)
        super.onCreate(savedInstanceState)
        // Must run before anything calls close or screenBrightness, because reading the lateinit
        // companion field before any instance has set it throws.
        standByInterface = this

        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The window flags cover older releases. From API 27 the activity methods are also called,
        // and setTurnScreenOn wakes the screen as the activity starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        setContent {
            ZeneTheme {
                Column(Modifier.fillMaxSize().background(Color.Black)) {
                    StandbyViewTime()
                    Box(Modifier.fillMaxWidth().weight(1f)) {
                        StandbySongInfoView(player)
                    }
                }
            }
        }
    }

    override fun close() {
        finish()
    }

    override fun screenBrightness(brightness: Float) {
        // The window's attributes are changed and then assigned back, since the assignment is what
        // makes the window apply the new brightness. A value from 0 to 1 sets a level, and a
        // negative value returns to the user's own setting.
        window.attributes = window.attributes.apply { screenBrightness = brightness }
    }

    override fun onDestroy() {
        // The identity check stops an older instance being destroyed from taking the slot away
        // from a newer standby instance that has already registered itself.
        if (standByInterface === this) {
            standByInterface = object : StandByInterface {
                override fun close() {}
                override fun screenBrightness(brightness: Float) {}
            }
        }
        super.onDestroy()
    }

    companion object {
        lateinit var standByInterface: StandByInterface
    }
}
