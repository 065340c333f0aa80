/*
 * Renders a "top playlists" strip on the mood screen, driven by the view model's songMood
 * response. MoodPlaylistsSongs switches on that DataResponse. While it is loading, the strip shows
 * square shimmer placeholders from MoodPlaylistLoadings. On success, it lays out one
 * MoodPlaylistImage card per MusicData item in a horizontal LazyRow. Both card sizes come from the
 * current screen width, so they scale with the device, and tapping a card hands just that one
 * track to the player.
 */
package com.zenmevo.zene.presenter.ui.home.mood.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.MoodViewModel
import java.util.UUID

@Composable
fun MoodPlaylistsSongs(viewModel: MoodViewModel) {
    Column {
        Spacer(modifier = Modifier.height(20.dp))
        // Empty and Error draw nothing beyond the top spacer, so the section shrinks to 20dp of
        // blank space.
        when (val songMood = viewModel.songMood) {
            DataResponse.Empty -> {}
            is DataResponse.Error -> {}
            DataResponse.Loading -> {
                // The trailing lambda is empty, so the header's see-more action has no effect
                // here.
                TopInfoWithSeeMore(stringResource(R.string.top_playlists), null) {
                }
                LazyRow(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A fixed count of 20 placeholders fills the row, whatever the eventual item
                    // count turns out to be.
                    items(20) {
                        MoodPlaylistLoadings()
                    }
                }
            }

            is DataResponse.Success -> {
                TopInfoWithSeeMore(stringResource(R.string.top_playlists), null) {
                }
                LazyRow(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Keys come from songId, and an item whose songId is null gets a newly
                    // generated UUID instead.
                    itemsIndexed(
                        songMood.item, key = { _, m -> m.songId ?: UUID.randomUUID() }) { _, m ->
                        MoodPlaylistImage(m = m) {
                            // The queue is a one-element array starting at index 0, so only the
                            // tapped track is queued, not the rest of the row.
                            Utils.addAllPlayer(listOf(m).toTypedArray(), 0)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun MoodPlaylistLoadings() {
    val configuration = LocalConfiguration.current
    // On a 360dp-wide screen this gives 360 / 1.8 = 200dp for each square placeholder.
    val width = (configuration.screenWidthDp / 1.8).dp
    Spacer(
        modifier = Modifier
            .padding(horizontal = 9.dp)
            .size(width)
            .background(shimmerBrush())
    )
}


@Composable
fun MoodPlaylistImage(m: MusicData, click: () -> Unit) {
    val configuration = LocalConfiguration.current
    // On a 360dp-wide screen this gives 360 / 1.5 = 240dp, used both for the column width and the
    // square image size.
    val width = (configuration.screenWidthDp / 1.5).dp
    Column(
        modifier = Modifier
            .width(width)
            .padding(horizontal = 9.dp)
            .clickable { click() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = m.thumbnail,
            contentDescription = m.name,
            modifier = Modifier
                .padding(5.dp)
                .size(width),
            contentScale = ContentScale.Crop
        )


        Spacer(modifier = Modifier.height(10.dp))
        // Clipping comes before the background so the main-color fill follows the 13dp rounded
        // corners, and the padding then sits inside the pill.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(13.dp))
                .background(mainColor)
                .padding(7.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 20dp spacers at both ends widen the pill around the play icon and its label.
            Spacer(modifier = Modifier.width(20.dp))
            SmallIcons(R.drawable.ic_play, 20, 0)
            Spacer(modifier = Modifier.width(5.dp))
            TextThin(stringResource(R.string.play))
            Spacer(modifier = Modifier.width(20.dp))
        }

        Spacer(modifier = Modifier.height(10.dp))
    }
}
