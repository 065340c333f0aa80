/*
 * Compose pieces for the music player screen: a seek slider between elapsed and total time labels,
 * a previous, play/pause and next button row, and a centred live broadcast label. The slider state
 * is refreshed by a polling coroutine that a DisposableEffect starts and cancels when it is
 * disposed. Dragging the slider writes the position back through the service's seek helper. The
 * button row keeps local loading and playing flags, which a listener updates while it is
 * registered with PlayServiceListener for as long as the row stays in composition. Button taps
 * call ActionFunctions as well as the player itself.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.greyColor
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.musicplayer.utils.Utils
import com.zenmevo.zene.service.player.listener.PlayServiceListener
import com.zenmevo.zene.service.player.listener.PlayerServiceInterface
import com.zenmevo.zene.service.songparty.Utils.ActionFunctions

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicPlayerSliders(player: ExoPlayer) {
    Spacer(modifier = Modifier.height(5.dp))
    var sliderPosition by remember { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()
    var job by remember { mutableStateOf<Job?>(null) }
    var totalTime by remember { mutableStateOf("0:00") }
    var currentTime by remember { mutableStateOf("0:00") }
    // Starts at 1f so the range 0f..1f is not empty before the first poll replaces it with the
    // duration in milliseconds.
    var valueEndRange by remember { mutableFloatStateOf(1f) }

    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center
    ) {
        Spacer(modifier = Modifier.height(3.dp))
        TextRegular(currentTime, modifier = Modifier.padding(start = 4.dp), size = 15)
        // Values are milliseconds, because the poller fills the range with player.duration and the
        // position with player.currentPosition. A drag to 61500f shows the formatted 61500 ms and
        // seeks to 61500.
        Slider(modifier = Modifier.weight(1f), value = sliderPosition, onValueChange = {
            sliderPosition = it
            currentTime = Utils.formatExoplayerDuration(it.toLong())
            com.zenmevo.zene.service.player.utils.Utils.seekToTimestamp(it.toLong())
        }, colors = SliderDefaults.colors(
            activeTrackColor = Color.White,
            inactiveTrackColor = greyColor,
        ), thumb = {
            Box(
                Modifier
                    .size(12.dp)
                    .background(Color.White, CircleShape)
            )
        }, valueRange = 0f..valueEndRange
        )
        // A formatted total that contains a minus sign is shown as 0:00 instead.
        if (totalTime.contains("-"))TextRegular("0:00", modifier = Modifier.padding(end = 4.dp), size = 15)
        else TextRegular(totalTime, modifier = Modifier.padding(end = 4.dp), size = 15)
        Spacer(modifier = Modifier.height(3.dp))
    }

    // Keyed on Unit, so one polling loop is started when this enters composition and is not
    // restarted on recomposition.
    DisposableEffect(Unit) {
        totalTime = Utils.formatExoplayerDuration(player.duration)
        // Poll the player to keep the time labels and slider in sync
        job = scope.launch {
            while (true) {
                currentTime = Utils.formatExoplayerDuration(player.currentPosition)
                totalTime = Utils.formatExoplayerDuration(player.duration)
                // ExoPlayer reports a negative duration while it is unknown. The 1f fallback keeps
                // the range valid, and a 215000 ms track gives the range 0..215000.
                valueEndRange =
                    if (player.duration.toString().contains("-")) 1f else player.duration.toFloat()
                sliderPosition = player.currentPosition.toFloat()
                delay(1200.toDuration(DurationUnit.MILLISECONDS))
            }
        }

        onDispose {
            // Cancelling is what ends the otherwise endless while loop.
            job?.cancel()
        }
    }
}

@Composable
fun MusicPlayerButtons(player: ExoPlayer) {

    // The loading flag wins over the playing flag, so the spinner replaces both play and pause
    // while it is true.
    var isLoading by remember { mutableStateOf(false) }
    var isPlaying by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .padding(top = 11.dp)
            .padding(horizontal = 30.dp)
            .fillMaxSize(), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        SmallIcons(R.drawable.ic_song_previous, 25) {
            Utils.onClickOn3SecDelay { player.seekToPrevious() }
        }
        if (isLoading) CircularProgressIndicator(
            modifier = Modifier.width(30.dp),
            color = Color.White,
            trackColor = mainColor
        )
        else if (isPlaying) SmallIcons(R.drawable.ic_pause, 38) {
            // ActionFunctions is told about the change before the player itself is paused. The
            // play branch keeps the same order.
            ActionFunctions.pauseSongChange()
            player.pause()
        }
        else SmallIcons(R.drawable.ic_play, 38) {
            ActionFunctions.playSongChange()
            player.play()
        }

        SmallIcons(R.drawable.ic_song_next, 25) {
            Utils.onClickOn3SecDelay { player.seekToNext() }
        }
    }

    DisposableEffect(Unit) {
        // A single instance is held so that the same object is passed to both addListener and
        // rmListener.
        val l = object : PlayerServiceInterface {
            override fun songBuffering(isBuffering: Boolean) {
                isLoading = isBuffering
            }

            // Still loading until the item points at a remote stream
            override fun mediaItemUpdate(mediaItem: MediaItem) {
                isLoading = !mediaItem.requestMetadata.mediaUri.toString().contains("https://")
            }

            override fun playingStateChange() {
                super.playingStateChange()
                // The callback carries no argument, so the flag is read back from the player after
                // the interface's default handling runs.
                isPlaying = player.isPlaying
            }
        }

        PlayServiceListener.getInstance().addListener(l)
        // Sets the initial icon, because the listener only reports later changes.
        isPlaying = player.isPlaying
        onDispose { PlayServiceListener.getInstance().rmListener(l) }
    }
}

/**
 * A centred thin label showing the live_broadcast string, with no player state.
 */
@Composable
fun LiveBroadcastText() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        TextThin(stringResource(R.string.live_broadcast), size = 15)
    }
}
