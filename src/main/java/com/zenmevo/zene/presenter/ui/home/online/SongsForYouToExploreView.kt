/*
 * Renders the home screen's "song for you to explore" section and the card used for one suggested
 * song. SongsForYouToExplore reads the suggestion state held by RoomDbViewModel and draws the
 * section header only while loading or after success. SongsExploreItems stacks a thumbnail, a
 * gradient overlay and a menu icon, then adds name and artist lines below. A long press on the
 * image and a tap on the menu icon both pass the song to HomeNavViewModel's song details dialog,
 * while a plain tap runs the caller's click.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.MainColor
import com.zenmevo.zene.presenter.ui.MenuIcon
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel

@Composable
fun SongsForYouToExplore() {
    val viewModel = hiltViewModel<RoomDbViewModel>()
    when (val topSongs = viewModel.songsSuggestionForUsers) {
        // Empty and Error draw nothing, so the whole section, header included, is hidden in those
        // states.
        DataResponse.Empty, is DataResponse.Error -> {}
        DataResponse.Loading -> {
            TopInfoWithSeeMore(stringResource(R.string.song_for_you_to_explore), null) {

            }
        }

        is DataResponse.Success -> {

            TopInfoWithSeeMore(stringResource(R.string.song_for_you_to_explore), null) {

            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SongsExploreItems(music: MusicData, click: () -> Unit) {
    // Half the screen width in dp: a 400 dp wide screen gives 200 dp, used as the square size of
    // the gradient overlay.
    val width = (LocalConfiguration.current.screenWidthDp / 2).dp
    val homeNav = hiltViewModel<HomeNavViewModel>()

    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, Alignment.Start) {
        // Children of this Box are drawn in order, so the overlay sits above the image and the
        // menu icon above both.
        Box(
            Modifier
                .padding(5.dp)
                .clip(RoundedCornerShape(2))
                .fillMaxWidth()
                .combinedClickable(onLongClick = {
                    homeNav.setSongDetailsDialog(music)
                }, onClick = click), contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = music.thumbnail,
                contentDescription = music.name,
                modifier = Modifier
                    .clip(RoundedCornerShape(2))
                    .fillMaxWidth()
            )

            // With infinite offsets the gradient runs from the bottom-left to the top-right of the
            // square. The three colors are spaced evenly, so the first half stays transparent and
            // the second half fades into MainColor toward the top-right corner.
            Spacer(
                Modifier
                    .size(width)
                    .background(
                        Brush.linearGradient(
                            end = Offset(Float.POSITIVE_INFINITY, 0f),
                            start = Offset(0f, Float.POSITIVE_INFINITY),
                            colors = listOf(
                                Color.Transparent, Color.Transparent, MainColor
                            )
                        )
                    )
            )

            // Placing the icon at the top end puts it over the tinted corner of the overlay.
            MenuIcon(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
            ) {
                homeNav.setSongDetailsDialog(music)
            }
        }

        // A null name or artist becomes empty text, and singleLine keeps each line to a single row
        // under the image.
        TextSemiBold(
            music.name.orEmpty(), Modifier
                .padding(horizontal = 3.dp)
                .fillMaxWidth(), singleLine = true, textSize = 15
        )

        Spacer(modifier = Modifier.height(7.dp))

        TextThin(
            music.artists.orEmpty(), Modifier
                .padding(horizontal = 3.dp)
                .fillMaxWidth(), singleLine = true, textSize = 13
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}
