/*
 * Compose pieces for the player screen: a seek slider with elapsed and total time,
 * previous/play-pause/next buttons, and a row of extra controls. Each takes a nullable
 * MusicPlayerData and acts by sending string commands through MusicServiceUtils.sendWebViewCommand
 * instead of changing playback itself. Loop, autoplay and speed settings are read by collecting
 * DataStoreManager flows and written by assigning those properties a new one-value flow.
 * ExtraButtonsData also reads videoDetails from the MusicPlayerViewModel at click time to pick
 * which video to open.
 */
package com.zenmevo.zene.ui.player.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zenmevo.zene.R
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.db.DataStoreManager
import com.zenmevo.zene.data.db.model.MusicPlayerData
import com.zenmevo.zene.data.db.model.MusicSpeed
import com.zenmevo.zene.service.MusicServiceUtils
import com.zenmevo.zene.ui.view.BorderButtons
import com.zenmevo.zene.ui.view.ImageIcon
import com.zenmevo.zene.ui.view.AddSongToPlaylist
import com.zenmevo.zene.ui.view.LoadingView
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.MusicPlayerViewModel

import kotlinx.coroutines.flow.flowOf

@Composable
fun SongSliderData(data: MusicPlayerData?) {
    // Local state lets the thumb follow a drag without waiting on playback; the LaunchedEffect
    // below overwrites it whenever currentDuration changes, so a progress update can move the
    // thumb mid-drag.
    var sliderPosition by remember { mutableFloatStateOf(0f) }

    Row(
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Spacer(Modifier.width(6.dp))
        TextPoppins(text = data?.formatCurrentDuration() ?: "0:00", false, fontSize = 16)
        Spacer(Modifier.width(6.dp))
        // The seek command goes out once, when the drag ends, not on every change; the position is
        // truncated, so 93.7 sends 93. With null data or a zero totalDuration the range collapses
        // to 0f..0f.
        Slider(value = sliderPosition, onValueChange = { sliderPosition = it },
            modifier = Modifier.weight(1f), colors = SliderColors(
                thumbColor = Color.White,
                activeTrackColor = Color.White,
                activeTickColor = Color.White,
                inactiveTrackColor = Color.DarkGray,
                inactiveTickColor = Color.DarkGray,
                disabledThumbColor = Color.DarkGray,
                disabledActiveTrackColor = Color.White,
                disabledActiveTickColor = Color.DarkGray,
                disabledInactiveTrackColor = Color.DarkGray,
                disabledInactiveTickColor = Color.DarkGray
            ), onValueChangeFinished = {
                MusicServiceUtils.sendWebViewCommand("seek_duration", sliderPosition.toInt())
            }, thumb = {
                Box(
                    Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(Color.White)
                )
            }, valueRange = 0f..(data?.totalDuration ?: 0).toFloat()
        )
        Spacer(Modifier.width(6.dp))
        TextPoppins(text = data?.formatTotalDuration() ?: "0:00", false, fontSize = 16)
        Spacer(Modifier.width(6.dp))
    }

    // Keyed on currentDuration, so the effect reruns on each new value; 42 sets the slider to 42f,
    // and null data resets it to 0f.
    LaunchedEffect(data?.currentDuration) {
        sliderPosition = (data?.currentDuration ?: 0).toFloat()
    }
}

@Composable
fun ButtonsView(data: MusicPlayerData?) {
    Spacer(Modifier.height(15.dp))
    Row(
        horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The previous button reuses the next icon turned 180 degrees.
        Box(modifier = Modifier.rotate(180F)) {
            ImageIcon(id = R.drawable.ic_next, onclick = {
                MusicServiceUtils.sendWebViewCommand("previous_song")
            })
        }
        // While buffering, the spinner replaces play/pause, so neither command can be sent until
        // buffering ends.
        if (data?.isBuffering == true) {
            LoadingView(Modifier.size(32.dp))

        } else {
            // Icon and command both come from isPlaying; null data counts as not playing, so it
            // shows play and sends "play".
            ImageIcon(id = if (data?.isPlaying == true) R.drawable.ic_pause
            else R.drawable.ic_play, onclick = {
                if (data?.isPlaying == true) MusicServiceUtils.sendWebViewCommand("pause")
                else MusicServiceUtils.sendWebViewCommand("play")
            })
        }
        ImageIcon(id = R.drawable.ic_next, onclick = {
            MusicServiceUtils.sendWebViewCommand("next_song")
        })
    }
}


@Composable
fun ExtraButtonsData(musicPlayerViewModel: MusicPlayerViewModel, data: MusicPlayerData?) {
    // Resolved here because stringResource is composable and cannot be called from the click
    // lambdas below.
    val windowTryAfter = stringResource(R.string.try_after_a_seconds_fetching_video_details)
    // open drives the speed dropdown and addPlaylist drives the playlist dialog; both survive
    // recomposition through remember.
    var open by remember { mutableStateOf(false) }
    var addPlaylist by remember { mutableStateOf(false) }

    // The initial values are what the row shows until each flow emits.
    val musicSpeed = DataStoreManager.musicSpeedSettings.collectAsState(initial = MusicSpeed._1)
    val musicLoop = DataStoreManager.musicLoopSettings.collectAsState(initial = false)
    val musicAutoplay = DataStoreManager.musicAutoplaySettings.collectAsState(initial = false)

    // artist radio items have no song or lyrics video
    if (data?.player?.id?.contains("_radio_artists") == false) {
        // Reached only when the id is non-null and lacks the marker; a null data, player or id
        // makes the check null rather than false, so these buttons are hidden then too.
        Spacer(Modifier.height(30.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            BorderButtons(R.drawable.ic_flim_slate, R.string.song_video, modifier = Modifier
                .weight(1f)
                .clickable {
                    // videoDetails is read at tap time; anything other than Success shows the
                    // toast and opens nothing.
                    when (val res = musicPlayerViewModel.videoDetails) {
                        is APIResponse.Success -> {
                            FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.OPEN_SONG_VIDEO)
                            MusicServiceUtils.openVideoPlayer(res.data.officialVideoID)
                        }

                        else -> Utils.toast(windowTryAfter)
                    }
                })
            BorderButtons(R.drawable.ic_closed_caption,
                R.string.lyrics_video,
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // Same flow as the song video button, but logs a different event and opens
                        // lyricsVideoID.
                        when (val res = musicPlayerViewModel.videoDetails) {
                            is APIResponse.Success -> {
                                FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.OPEN_SONG_LYRICS_VIDEO)
                                MusicServiceUtils.openVideoPlayer(res.data.lyricsVideoID)
                            }

                            else -> Utils.toast(windowTryAfter)
                        }
                    })
        }
    }
    Spacer(Modifier.height(30.dp))
    // Clipped black bar holding the loop, autoplay, playlist, share and speed controls in that
    // order.
    LazyRow(
        Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .height(70.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(Color.Black),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        item {
            ImgButton(if (musicLoop.value) R.drawable.ic_repeat_one else R.drawable.ic_repeat) {
                // Writes the negation of the value last collected, so a tap toggles relative to
                // what is on screen.
                DataStoreManager.musicLoopSettings = flowOf(!musicLoop.value)
            }
        }
        item {
            ImgButton(if (musicAutoplay.value) R.drawable.ic_autoplay_on else R.drawable.ic_autoplay_off) {
                DataStoreManager.musicAutoplaySettings = flowOf(!musicAutoplay.value)
            }
        }
        item {
            // Only raises the flag; the dialog itself is composed after this row.
            ImgButton(R.drawable.ic_playlist) { addPlaylist = true }
        }
        item {
            ImgButton(R.drawable.ic_share) {
                // Does nothing when there is no player.
                data?.player?.let { Utils.shareSong(it) }
            }
        }
        item {
            // The label is the enum constant's name, so MusicSpeed._1 shows as "_1". The dropdown
            // sits in the same item, so it anchors to this button.
            TextButton(musicSpeed.value.name) { open = true }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                // One entry per MusicSpeed value; picking one stores it and closes the menu.
                MusicSpeed.values().forEach { speed ->
                    DropdownMenuItem(text = { TextPoppins(text = speed.name, fontSize = 16) }, onClick = {
                        DataStoreManager.musicSpeedSettings = flowOf(speed)
                        open = false
                    })
                }
            }
        }
    }
    // The dialog shows only when a player exists; its callback clears addPlaylist to dismiss it,
    // while with no player the flag can stay set unseen.
    data?.player?.let {
        if (addPlaylist) AddSongToPlaylist(it) { addPlaylist = false }
    }

}

/**
 * Padding comes before clickable, so the 20dp side margins are not part of the tap area.
 */
@Composable
internal fun ImgButton(img: Int, onclick: () -> Unit) {
    Box(
        Modifier
            .padding(horizontal = 20.dp)
            .clickable { onclick() }) {
        ImageIcon(img, 21)
    }
}

/**
 * Same padded, tappable box as ImgButton, showing text at size 18 instead of an icon.
 */
@Composable
internal fun TextButton(text: String, onclick: () -> Unit) {
    Box(
        Modifier
            .padding(horizontal = 20.dp)
            .clickable { onclick() }) {
        TextPoppins(
            text = text,
            fontSize = 18
        )
    }
}
