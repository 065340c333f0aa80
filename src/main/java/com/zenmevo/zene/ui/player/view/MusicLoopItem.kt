/*
 * Renders the loop toggle: an image button that logs an analytics event, shows a toast and stores
 * the inverted loop flag through DataStoreManager, plus a white dot while looping is on. musicLoop
 * is only read here, so the indicator and the next toggle follow the caller's state.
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
fun LazyItemScope.MusicLoopItem(musicLoop: State<Boolean>) {
    val loopEnabled = stringResource(R.string.looping_song_enabled)
    val loopDisabled = stringResource(R.string.looping_song_disabled)

    Box {
        ImgButton(R.drawable.ic_repeat, {
            FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.MUSIC_LOOP_SETTINGS)
            // The toast reflects the value after the toggle, so a currently true flag shows the
            // disabled message.
            if (musicLoop.value) Utils.toast(loopDisabled) else Utils.toast(loopEnabled)
            // Writes the opposite of the current value as a single-element flow, so true is stored
            // as false.
            DataStoreManager.setMusicLoopSettings(flowOf(!musicLoop.value))
        })

        // The 4 dp dot is aligned bottom-centre with 27 dp top padding, so it sits below the icon
        // and animates as musicLoop changes.
        AnimatedVisibility(
            musicLoop.value,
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
