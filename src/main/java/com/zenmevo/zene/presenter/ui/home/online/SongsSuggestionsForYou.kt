/*
 * Renders the home screen's "songs you may like" section from the suggestion state held by
 * RoomDbViewModel. SongsSuggestionsForYou chooses what to show for each DataResponse case: nothing
 * for Empty or Error, a header with shimmer placeholders while Loading, and a header with song
 * rows when Success holds a non-empty list. SongsYouMayLikeList turns each inner list into its own
 * horizontal row of cards. A tap on a card hands that row and the card's index to
 * Utils.addAllPlayer, and a long press or the menu icon opens the song details dialog through
 * HomeNavViewModel.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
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
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel

@Composable
fun SongsSuggestionsForYou() {
    val viewModal = hiltViewModel<RoomDbViewModel>()
    // Binding the state to data lets the Success branch read data.item through a smart cast. Empty
    // and Error render nothing, not even the header.
    when (val data = viewModal.songsSuggestionForUsersTop) {
        DataResponse.Empty -> {}
        is DataResponse.Error -> {}
        DataResponse.Loading -> {
            TopInfoWithSeeMore(stringResource(R.string.songs_you_may_like_to_listen), null) {}

            SongsYouMayLikeLoading()
        }

        is DataResponse.Success -> {
            // An empty outer list hides the whole section, header included. An outer list that
            // holds only empty inner lists still shows the header above empty rows.
            if (data.item.isNotEmpty()) {
                TopInfoWithSeeMore(stringResource(R.string.songs_you_may_like_to_listen), null) {}

                SongsYouMayLikeList(data.item)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SongYouMayLikeItems(i: Int, item: MusicData, itemList: List<MusicData>) {
    // Card size scales with the screen width in dp, using integer division. On a 360 dp screen,
    // the card is 360/3+25 = 145 dp wide and the image box is 360/3+20 = 140 dp square.
    val width = LocalConfiguration.current.screenWidthDp
    val viewModal = hiltViewModel<HomeNavViewModel>()

    // The tap passes the whole row as an array together with this card's index i. It never passes
    // other suggestion rows.
    val addModifier = Modifier
        .padding(start = 10.dp, end = 20.dp, bottom = 20.dp)
        .width((width / 3 + 25).dp)
        .combinedClickable(
            onLongClick = {
                viewModal.setSongDetailsDialog(item)
            },
            onClick = {
                Utils.addAllPlayer(itemList.toTypedArray(), i)
            },
        )


    Column(
        modifier = addModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(2))
                .size((width / 3 + 20).dp),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = item.thumbnail,
                contentDescription = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(2))
                    .fillMaxSize()

            )
            // This overlay is drawn after the image, so it sits on top of it. The infinite offsets
            // stretch the gradient from the bottom-left corner to the top-right corner. The first
            // two stops are transparent, so only the area toward the top-right is tinted with
            // MainColor.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color.Transparent,
                                Color.Transparent,
                                MainColor
                            ),
                            start = Offset(0f, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        )
                    )
            )
            // Drawn last, so it sits above the gradient in the top-right corner. It opens the same
            // details dialog as a long press on the card.
            MenuIcon(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
            ) {

                viewModal.setSongDetailsDialog(item)
            }
        }

        Spacer(modifier = Modifier.height(7.dp))
        // A null name or null artist falls back to an empty string.
        TextSemiBold(
            item.name ?: "",
            singleLine = true,
            size = 15
        )

        Spacer(modifier = Modifier.height(7.dp))
        TextThin(
            item.artists ?: "",
            singleLine = true,
            size = 13
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
fun SongsYouMayLikeList(itemList: List<List<MusicData>>) {
    // Each inner list becomes a separate LazyRow, stacked by the caller's layout. Only the items
    // inside a row are lazy, so every row is composed at once.
    itemList.forEach { list ->
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            // The index is the position within this row, and it matches the list passed alongside
            // it.
            itemsIndexed(list) { index, data ->
                SongYouMayLikeItems(index, data, list)
            }
        }

    }
}

@Composable
fun SongsYouMayLikeLoading() {
    val width = LocalConfiguration.current.screenWidthDp
    // The placeholders mirror the loaded layout: five rows of three shimmer squares, each sized
    // like the real image box (width/3+20 dp). Each row remembers its own scroll state.
    repeat(5) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            repeat(3) {
                Spacer(
                    modifier = Modifier
                        .padding(6.dp)
                        .size((width / 3 + 20).dp)
                        .clip(RoundedCornerShape(2))
                        .background(shimmerBrush())
                )
            }
        }
    }
}
