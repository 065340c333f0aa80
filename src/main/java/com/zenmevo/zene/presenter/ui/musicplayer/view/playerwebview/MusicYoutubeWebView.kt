/*
 * Embeds a YouTube player view in a Compose box and, when the player says its icons should show,
 * overlays a bottom-end row of play, mute and full-screen controls. The PlayerWebView is built by
 * the AndroidView factory and kept in remembered state, which the overlay, the disposal effect and
 * the back handler all read. A shared fullScreenView state is passed to the player. While that
 * state is non-null, back presses are routed to the player, and the player's full-screen callback
 * switches the activity orientation.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view.playerwebview

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.musicplayer.view.playerwebview.helper.PlayerWebView

@Composable
fun MusicYoutubeWebView(modifier: Modifier, videoId: String) {
    // The cast throws if the composition's context is not an Activity itself, such as a wrapped
    // context.
    val activity = LocalContext.current as Activity
    // This is held as state so that assigning it inside the factory triggers recomposition and the
    // overlay can see the new player.
    var playerWebView by remember { mutableStateOf<PlayerWebView?>(null) }
    val fullScreenView = remember { mutableStateOf<Boolean?>(null) }

    Box(modifier) {
        // The factory assigns playerWebView just before returning it, so the non-null assertion
        // always holds.
        AndroidView(modifier = Modifier
            .align(Alignment.Center)
            .fillMaxSize(), factory = {
            playerWebView = PlayerWebView(activity, videoId, fullScreenView) { shouldFullScreen ->
                if (shouldFullScreen) {
                    // Landscape is forced when entering full screen; UNSPECIFIED hands orientation
                    // back to the system on exit.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
            playerWebView!!
        })

        if (playerWebView?.showIcons == true) {
            Row(
                Modifier.align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Ended is checked before playing, so a finished video shows replay even if it
                // still reports playing.
                val icPlay = if (playerWebView?.isVideoEnded() == true) {
                    R.drawable.ic_replay
                } else if (playerWebView?.isVideoPlaying() == true) {
                    R.drawable.ic_pause
                } else R.drawable.ic_play

                SmallIcons(icPlay, 24, 9) {
                    // The click branches use the same order as the icon, so the action always
                    // matches the icon shown.
                    if (playerWebView?.isVideoEnded() == true) {
                        playerWebView?.play()
                    } else if (playerWebView?.isVideoPlaying() == true) {
                        playerWebView?.pause()
                    } else playerWebView?.play()
                }
                val icVolume = if (playerWebView?.isMuted() == true) {
                    R.drawable.ic_volume_off
                } else R.drawable.ic_volume_high

                SmallIcons(icVolume, 24, 9) {
                    if (playerWebView?.isMuted() == true) {
                        playerWebView?.unMute()
                    } else playerWebView?.mute()
                }

                // The weighted spacer takes the leftover width and pushes the maximize icon to the
                // row's far end.
                Spacer(Modifier.weight(1f))

                SmallIcons(R.drawable.ic_maximize_screen, 24, 9) {
                    playerWebView?.enterFullScreen()
                }
            }
        }
    }

    // With the Unit key, the player is destroyed only when this composable leaves composition, not
    // on recomposition.
    DisposableEffect(key1 = Unit, effect = {
        onDispose {
            playerWebView?.destroy()
        }
    })

    // The handler exists only while full-screen state is non-null; otherwise back falls through to
    // normal navigation.
    if (fullScreenView.value != null) {
        BackHandler {
            playerWebView?.buttonBackPressed()
        }
    }
}
