/*
 * Shows a "songs you may like" section driven by the DataResponse state in RoomDbViewModel. Empty
 * and Error states draw nothing. Loading draws the header above a shimmer placeholder grid. A
 * non-empty Success draws the header above a two-row, horizontally scrolling grid of song cards.
 * Tapping a card passes the whole list and the card's index to Utils.addAllPlayer. A long press,
 * or the card's menu icon, stores the song in HomeNavViewModel.songDetailsDialog. All sizes come
 * from the screen width in dp.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.MenuIcon
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel

@Composable
fun SongsYouMayLikeView() {
    val roomDbViewModel = hiltViewModel<RoomDbViewModel>()
    val homeNav = hiltViewModel<HomeNavViewModel>()
    val screenWidth = LocalConfiguration.current.screenWidthDp

    // Empty and Error skip the header as well, so the section takes no space at all.
    when (val data = roomDbViewModel.songsYouMayLike) {
        DataResponse.Empty, is DataResponse.Error -> Unit
        DataResponse.Loading -> {
            TopInfoWithSeeMore(stringResource(R.string.songs_you_may_like)) {}
            SongsYouMayLikeLoading(screenWidth)
        }

        is DataResponse.Success -> {
            // A Success with an empty list also draws nothing, header included.
            if (data.item.isNotEmpty()) {
                TopInfoWithSeeMore(stringResource(R.string.songs_you_may_like)) {}
                // The height holds two rows of screenWidth / 1.9 dp each. For example, a 400 dp
                // screen gives rows of about 210.5 dp and a grid about 421 dp tall.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((screenWidth / 1.9).dp * 2),
                    content = {
                        itemsIndexed(data.item) { index, item ->
                            SongsYouMayLikeItems(item, screenWidth, homeNav) {
                                // Utils.addAllPlayer receives the whole list as an array plus the
                                // tapped position, not just the tapped song.
                                Utils.addAllPlayer(data.item.toTypedArray(), index)
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * The opt-in is needed because combinedClickable, which gives both tap and long-press handlers, is
 * marked experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SongsYouMayLikeItems(data: MusicData?, screenWidth: Int, homeNav: HomeNavViewModel, click: () -> Unit) {
    // Padding comes before size, so the 4 dp margin sits outside the clipped black card. Width
    // uses integer division, so a 401 dp screen gives 200 dp. Height on that screen is about 211
    // dp.
    val modifier = Modifier
        .padding(4.dp)
        .size((screenWidth / 2).dp, (screenWidth / 1.9).dp)
        .clip(RoundedCornerShape(18.dp))
        .background(blackColor)
        .combinedClickable(onLongClick = {
            homeNav.songDetailsDialog = data
        }, onClick = click)

    // Children are drawn in order, so the text column and menu icon appear above the tint, and the
    // tint above the image.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AsyncImage(
            model = data?.thumbnail, contentDescription = data?.name,
            modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop
        )

        // A mainColor layer at 30% alpha over the thumbnail.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(color = mainColor.copy(alpha = 0.3f))
        )

        // The menu icon sets the same dialog field as a long press on the card.
        MenuIcon(Modifier.padding(5.dp).align(Alignment.TopEnd)) {
            homeNav.songDetailsDialog = data
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // If data is null, both text lines show empty strings.
            TextSemiBold(
                text = data?.name ?: "",
                modifier = Modifier.padding(start = 8.dp),
                singleLine = true,
                fontSize = 15
            )

            TextThin(
                text = data?.artists ?: "", modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 3.dp
                ), singleLine = true, fontSize = 11
            )

            // Bottom gap that lifts the text off the card's lower edge.
            Spacer(modifier = Modifier.padding(5.dp))
        }
    }
}

/**
 * The placeholder always shows 40 shimmer squares, whatever the eventual list size.
 */
@Composable
fun SongsYouMayLikeLoading(screenWidth: Int) {
    // Placeholder sizes follow their own ratios. On a 400 dp screen, rows are about 266.7 dp, the
    // grid is about 533 dp tall, and each square is about 285.7 dp.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .height((screenWidth / 1.5).dp * 2),
        content = {
            items(40) {
                Spacer(
                    modifier = Modifier
                        .padding(4.dp)
                        .size((screenWidth / 1.4).dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(brush = shimmerBrush()),
                )
            }
        }
    )
}
