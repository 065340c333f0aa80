/*
 * Shows the music player over the lock screen using the injected ExoPlayer, with a song-detail
 * sheet that appears whenever the view model's songDetailDialog is non-null. The sheet's dismiss
 * callback clears that field, which hides the sheet again. Each start logs an analytics event.
 */
package com.zenmevo.zene.presenter.ui.extra

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.presenter.ui.musicplayer.MusicDialogSheet
import com.zenmevo.zene.presenter.ui.musicplayer.MusicPlayerView
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

@AndroidEntryPoint
class LockScreenActivity : Hilt_LockScreenActivity() {
    @Inject
    lateinit var player: ExoPlayer

    /**
     * Scoped to this activity, so the open-dialog state survives configuration changes such as
     * rotation.
     */
    internal val navViewModel: HomeNavViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        UiUtils.transparentStatusAndNavigation(this)
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        // setShowWhenLocked exists only from API 27, so older devices rely on the window flag
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        }

        setContent {
            ZeneTheme {
                MusicPlayerView(player, true)
                AnimatedVisibility(navViewModel.songDetailDialog != null) {
                    MusicDialogSheet(navViewModel) {
                        navViewModel.setSongDetailsDialog(null)
                    }
                }

                val controller = LocalSoftwareKeyboardController.current
                // Keyed on Unit, this runs once when the content first composes and hides the
                // keyboard after one second; if the controller is null, nothing happens.
                LaunchedEffect(Unit) {
                    delay(1.seconds)
                    controller?.hide()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, so one instance can log
        // this event many times.
        FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.MUSIC_ON_LOCK_SCREEN)
    }
}
