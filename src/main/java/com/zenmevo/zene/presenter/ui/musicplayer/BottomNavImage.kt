/*
 * Shows a compact bar for the song in DataStorageManager.musicPlayerData, or nothing while that
 * data or its song is null. Tapping the bar republishes the same data with show set to true. The
 * play and pause buttons act on the passed ExoPlayer directly. A listener registered with
 * PlayServiceListener feeds two remembered states, isLoading and isPlaying, and these choose
 * between the spinner, the pause icon and the play icon.
 */
package com.zenmevo.zene.presenter.ui.musicplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.service.player.listener.PlayServiceListener
import com.zenmevo.zene.service.player.listener.PlayerServiceInterface
import com.zenmevo.zene.service.songparty.Utils.ActionFunctions
import kotlinx.coroutines.flow.flowOf

/**
 * The mini player above the tabs: the current song, tap to open the player, play or pause. Hidden
 * while nothing is loaded.
 */
@Composable
fun BottomNavImage(player: ExoPlayer) {
    // The value starts as null until the flow emits, so the first frame draws nothing.
    val data by DataStorageManager.musicPlayerData.collectAsState(null)
    // Both states are created before the early return below, so every composition runs the same
    // remember calls.
    val isLoading = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(false) }
    // When there is no song, the composable returns here, before the DisposableEffect, so the
    // player listener is only registered while a song is shown.
    val song = data?.v ?: return

    Row(
        Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(13.dp))
            .background(blackColor)
            .clickable {
                // apply sets show on the same data object and returns it, so the new flow emits
                // the current data with show true; a null data gives a flow of null.
                DataStorageManager.musicPlayerData = flowOf(data?.apply { show = true })
            }
            .padding(7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            song.thumbnail, song.songName, modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(45.dp)
        )
        Column(
            Modifier
                .padding(horizontal = 9.dp)
                .weight(1f)
        ) {
            // A missing name or artist shows as blank text rather than hiding the line.
            TextSemiBold(song.songName ?: "", singleLine = true, fontSize = 15)
            TextThin(song.artists ?: "", singleLine = true, size = 12)
        }
        // While the song loads, the spinner takes the place of play and pause.
        if (isLoading.value) CircularProgressIndicator(
            modifier = Modifier.width(25.dp), color = Color.White, trackColor = mainColor
        )
        else if (isPlaying.value) SmallIcons(R.drawable.ic_pause, 28) {
            // ActionFunctions is told of the change before the local player pauses; the same order
            // is used for play.
            ActionFunctions.pauseSongChange()
            player.pause()
        }
        else SmallIcons(R.drawable.ic_play, 28) {
            ActionFunctions.playSongChange()
            player.play()
        }
    }

    // The Unit key means the listener is added once when the bar enters composition and removed in
    // onDispose when it leaves.
    DisposableEffect(Unit) {
        val l = object : PlayerServiceInterface {
            override fun songBuffering(isBuffering: Boolean) {
                isLoading.value = isBuffering
            }

            override fun mediaItemUpdate(mediaItem: MediaItem) {
                isLoading.value = !mediaItem.requestMetadata.mediaUri.toString().contains("https://")
            }

            override fun playingStateChange() {
                super.playingStateChange()
                // The state is read from the player itself, because the callback carries no value.
                isPlaying.value = player.isPlaying
            }
        }
        PlayServiceListener.getInstance().addListener(l)
        // The listener only reports changes, so the current state is copied once at start.
        isPlaying.value = player.isPlaying
        onDispose { PlayServiceListener.getInstance().rmListener(l) }
    }
}
