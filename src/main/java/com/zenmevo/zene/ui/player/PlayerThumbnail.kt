/*
 * Shows the current track as a small tappable thumbnail, with a progress bar along its bottom edge
 * and either a loading spinner or a play/pause icon in its center. Its size and bottom padding
 * depend on isScreenBig. The progress is held in local state and recomputed by an effect whenever
 * the track position in data changes.
 */
package com.zenmevo.zene.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.model.MusicPlayerData
import com.zenmevo.zene.ui.theme.mainColor
import com.zenmevo.zene.ui.view.ImageIcon
import com.zenmevo.zene.ui.view.LoadingView
import com.zenmevo.zene.ui.view.imgBuilder
import com.zenmevo.zene.ui.view.isScreenBig
import com.zenmevo.zene.utils.Utils

@Composable
fun PlayerThumbnail(
    modifier: Modifier = Modifier,
    data: MusicPlayerData?,
    open: () -> Unit
) {
    val isBig = isScreenBig()
    // Kept across recompositions and starts at 0 until the effect below first runs.
    var currentProgress by remember { mutableFloatStateOf(0f) }

    // The whole box is the tap target for open. The bottom padding is 90.dp on big screens and
    // 50.dp otherwise.
    Box(
        modifier = modifier
            .padding(
                start = 0.dp, top = 0.dp, end = 10.dp, bottom = if (isBig) 90.dp else 50.dp
            )
            .size(if (isBig) 125.dp else 90.dp)
            .background(Color.Transparent)
            .clickable { open() }, contentAlignment = Alignment.TopStart
    ) {
        // When data is null, both the image source and the content description are null.
        AsyncImage(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(),
            model = imgBuilder(data?.player?.thumbnail),
            contentDescription = data?.player?.name,
        )
        // The transparent track lets only the filled part show over the image.
        LinearProgressIndicator(
            progress = { currentProgress },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            color = mainColor,
            trackColor = Color.Transparent
        )
        // Buffering takes priority over the icon. Null data counts as not buffering, so the icon
        // still shows.
        if (data?.isBuffering == true) {
            LoadingView(modifier = Modifier
                .align(Alignment.Center)
                .size(20.dp))
        } else {
            Column(
                modifier =
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shows the pause icon only when isPlaying is true, and the play icon otherwise,
                // including for null data.
                ImageIcon(
                    if (data?.isPlaying == true) R.drawable.ic_pause else R.drawable.ic_play,
                    20
                )
            }
        }
    }

    // Only a position of exactly 0 resets progress to 0f. Otherwise the helper's result is divided
    // by 100, so 40 gives 0.4 for the indicator.
    LaunchedEffect(data?.currentDuration) {
        currentProgress = if (data?.currentDuration == 0) 0f
        else (Utils.getPercentageLeft(
            data?.currentDuration,
            data?.totalDuration
        ).toFloat() / 100)
    }
}
