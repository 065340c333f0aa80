/*
 * Shows the current playback speed as a button that opens a menu listing every speed option. The
 * class holds two states supplied by its caller: the selected speed, which sets the button label,
 * and a flag that opens and closes the menu. Picking a speed logs an analytics event, replaces the
 * shared speed setting, closes the menu and then starts a background save.
 */
package com.zenmevo.zene.ui.player.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.zenmevo.zene.data.db.DataStoreManager
import com.zenmevo.zene.data.db.model.MusicSpeed
import com.zenmevo.zene.utils.FirebaseLogEvents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOf

private class ExtraButtonsItem(
    private val musicSpeed: State<MusicSpeed>,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // The tap only sets the shared flag to true; the DropdownMenu below reads that same
            // flag to decide whether it is shown.
            TextButton(musicSpeed.value.data) { expanded.value = true }
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                // Each MusicSpeed entry gets one row, in declaration order.
                MusicSpeed.entries.forEach { speed ->
                    DropdownMenuItem(
                        text = { speed.MusicSpeedItemText() },
                        onClick = {
                            FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.PLAYBACK_SONG_RATE_SETTINGS)
                            DataStoreManager.musicSpeedSettings = flowOf(speed)
                            expanded.value = false
                            CoroutineScope(Dispatchers.IO).launch { saveMusicSpeedRate() }
                        }
                    )
                }
            }
        }
    }
}
