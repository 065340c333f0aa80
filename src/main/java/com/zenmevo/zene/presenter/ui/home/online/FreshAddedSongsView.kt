/*
 * Shows a home-screen section of freshly added songs, driven by the freshAddedSongs response held
 * in HomeApiViewModel. While loading it draws a shimmer placeholder, on success a horizontal pager
 * of song cards with a bar-style page indicator, and on error or empty nothing at all. Each page
 * is a FreshAddedItems card. A tap hands the whole list and the tapped page index to
 * Utils.addAllPlayer, while a long press or the menu icon opens song details through
 * HomeNavViewModel. One pager state feeds both the pages and the indicator, so both always show
 * the same page count and current page.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.MenuIcon
import com.zenmevo.zene.presenter.ui.TextLight
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FreshAddedSongsList() {
    val homeApiViewModel: HomeApiViewModel = hiltViewModel()

    // Binding the response to r lets each branch smart-cast it, so the Success branch can read
    // r.item directly.
    when (val r = homeApiViewModel.freshAddedSongs) {
        is DataResponse.Error -> {}
        DataResponse.Loading -> {
            TopInfoWithSeeMore(R.string.fresh_added_songs, null) {}
            // The placeholder height is half the screen width, the same as a card's height. On a
            // 360dp-wide screen that is 180dp, so the section keeps its size when loading ends.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalConfiguration.current.screenWidthDp.dp / 2)
                    .background(shimmerBrush())
            )
        }

        is DataResponse.Success -> {
            // The page count is read from r.item.size. A list of 8 songs gives 8 pages and 8
            // indicator bars.
            val state = rememberPagerState { r.item.size }


            TopInfoWithSeeMore(R.string.fresh_added_songs, null) {}
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(blackColor)
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                // A null entry still counts as a page but draws nothing, which leaves an empty
                // slide.
                HorizontalPager(state) {page ->
                    r.item[page]?.let {
                        FreshAddedItems(it) {
                            // The full list, null entries included, is passed with the page index,
                            // not just the single song.
                            Utils.addAllPlayer(r.item.toTypedArray(), page)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(25.dp))

                // page indicator
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The current page's bar is 26dp wide in mainColor and the others are 3dp wide
                    // in white. animateContentSize animates the width change as currentPage moves.
                    repeat(state.pageCount) {
                        Column(
                            modifier = Modifier.animateContentSize()
                                .padding(bottom = 14.dp)
                                .padding(horizontal = 4.dp)
                                .size(
                                    width = if (state.currentPage == it) 26.dp else 3.dp,
                                    height = 3.dp
                                )
                                .clip(RoundedCornerShape(5.dp))
                                .background(if (state.currentPage == it) mainColor else Color.White)
                        ) {

                        }
                    }
                }
                Spacer(modifier = Modifier.height(30.dp))
            }
        }

        is DataResponse.Empty -> {}
    }

}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FreshAddedItems(music: MusicData, click: () -> Unit) {
    val homeNavViewModel: HomeNavViewModel = hiltViewModel()

    // The long press and the MenuIcon both call setSongDetailsDialog, while a plain tap runs the
    // click callback supplied by the pager.
    Row(
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = {
                    homeNavViewModel.setSongDetailsDialog(music)
                }, onClick = click
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The text column takes the width the image leaves over, and its height matches the
        // image's. That fixed height lets the weighted spacer below push the menu icon to the
        // bottom edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(LocalConfiguration.current.screenWidthDp.dp / 2)
        ) {
            TextSemiBold(
                text = music.name ?: "",
                maxLines = if ((music.name?.length
                        ?: 0) > 11
                ) 23 else 38, modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))


            TextLight(
                text = music.artists ?: "",
                maxLines = 12,
                modifier = Modifier.fillMaxWidth()
            )

            // This weighted spacer fills whatever height the texts leave, keeping the menu icon at
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))

            MenuIcon {
                homeNavViewModel.setSongDetailsDialog(music)
            }
            Spacer(modifier = Modifier.height(8.dp))

        }

        // The thumbnail is a square half the screen width, and the song name serves as its content
        // description.
        AsyncImage(
            model = music.thumbnail,
            contentDescription = music.name,
            modifier = Modifier
                .size(LocalConfiguration.current.screenWidthDp.dp / 2)
        )
    }
}
