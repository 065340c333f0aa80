/*
 * Renders the autoplay toggle: an image button that logs an analytics event, shows a toast and
 * stores the inverted flag through DataStoreManager, plus a small white dot while autoplay is on.
 * The composable only reads musicAutoplay, so the dot and later toggles change only when the
 * caller's state changes.
 */
package com.zenmevo.zene.ui.player.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.DataStoreManager
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.Utils

import kotlinx.coroutines.flow.flowOf

@Composable
fun LazyItemScope.AutoplayItem(musicAutoplay: State<Boolean>) {
    val autoplayEnabled = stringResource(R.string.autoplay_song_enabled)
    val autoplayDisabled = stringResource(R.string.autoplay_song_disabled)

    Box {
        ImgButton(R.drawable.ic_go_forward, {
            FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.AUTOPLAY_NEXT_SONG_SETTINGS)
            // The toast describes the state after the toggle, so it is picked from the current
            // value: true now shows the disabled message.
            if (musicAutoplay.value) Utils.toast(autoplayDisabled) else Utils.toast(autoplayEnabled)
            // Stores the negated current value as a single-element flow, so true becomes false.
            DataStoreManager.setMusicAutoplaySettings(flowOf(!musicAutoplay.value))
        })
        // The 4 dp dot sits bottom-centre under 27 dp of top padding, below the icon, and animates
        // in or out as the flag flips.
        AnimatedVisibility(
            musicAutoplay.value,
            modifier = Modifier
                .padding(top = 27.dp)
                .align(Alignment.BottomCenter)
        ) {
            Box(
                Modifier
                    .size(4.dp)
                    .background(Color.White, CircleShape)
            )
        }
    }
}
