/*
 * Shows a home-screen section of favourite artists, driven by RoomDbViewModel.artistsFans. While
 * loading, it draws a header and a shimmer square. On success, it draws a centered horizontal
 * pager of artist cards with a row of the current artist's songs below it. The song row reads
 * pagerState.currentPage, so swiping the pager recomposes the row with another artist's list.
 * Tapping a card writes the artist name into HomeNavViewModel.artists, tapping a song queues the
 * whole row through Utils.addAllPlayer, and a song's menu icon sets homeNav.songDetailsDialog.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.ArtistsFanData
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.MenuIcon
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel
import kotlin.math.absoluteValue

@Composable
fun ArtistsYouMayLikeWithSongs() {
    val homeNav = hiltViewModel<HomeNavViewModel>()
    val model = hiltViewModel<RoomDbViewModel>()
    // Empty and Error emit nothing, so the whole section, header included, vanishes in those
    // states; in the other two branches the header's onClick does nothing.
    when (val data = model.artistsFans) {
        DataResponse.Empty -> {
        }

        is DataResponse.Error -> {

        }

        DataResponse.Loading -> {
            TopInfoWithSeeMore(stringResource(R.string.your_favourite_artists), onClick = {})
            ArtistsFanLoading()
        }

        is DataResponse.Success -> {
            TopInfoWithSeeMore(stringResource(R.string.your_favourite_artists), onClick = {})
            ArtistsFanItems(data.item, homeNav)
        }
    }
}

@Composable
fun ArtistsFanItems(item: List<ArtistsFanData>, homeNav: HomeNavViewModel) {
    // pageCount is a lambda over item, so the pager picks up a new list size on recomposition.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { item.size })
    // Cards are the screen width divided by 1.4; for a 392dp screen that is 280dp, and the content
    // padding of (392 - 280) / 2 = 56dp per side centres the current card with neighbours peeking
    // in.
    val screenWidth = LocalConfiguration.current.screenWidthDp / 1.4
    val screenWidthDp = screenWidth.dp

    HorizontalPager(
        modifier = Modifier,
        state = pagerState,
        contentPadding = PaddingValues(horizontal = (LocalConfiguration.current.screenWidthDp.dp - screenWidthDp) / 2),
    ) { page ->
        val info = if (item.isNotEmpty()) item[page] else item.firstOrNull()
        // Signed distance in pages from the scroll position; with currentPage 2 and offset
        // fraction 0.3, page 3 gets -0.7.
        val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)
        val alphaAnimation = pageOffset.absoluteValue
        Column(
            modifier = Modifier
                .width(screenWidthDp)
                .padding(horizontal = 10.dp)
                .graphicsLayer {
                    // pages further from the current one fade down to half opacity
                    lerp(
                        start = 0.5f,
                        stop = 1f,
                        fraction = 1f - alphaAnimation.coerceIn(0f, 1f)
                    ).apply {
                        // Alpha is lerp(0.5, 1, 1 - clamp(|offset|)): offset 0 gives 1, offset 0.7
                        // gives 0.5 + 0.5 * 0.3 = 0.65, and offsets of 1 or more stay at 0.5.
                        alpha = this
                    }
                }
                .clickable { homeNav.artists = info?.artistsName ?: "" },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AsyncImage(
                model = info?.artistsImg,
                contentDescription = info?.artistsName,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(17.dp))

            // The centred page passes maxLines 28 and the others 18; animateContentSize smooths
            // the size change as a card becomes or stops being current.
            TextSemiBold(
                info?.artistsName ?: "",
                Modifier.fillMaxWidth().animateContentSize(),
                true,
                maxLines = if (page == pagerState.currentPage) 28 else 18
            )
        }
    }

    Spacer(modifier = Modifier.height(17.dp))

    // The guard avoids indexing an empty list, and the modulo keeps the index inside item's range
    // if currentPage still refers to an earlier, longer list.
    if (item.isNotEmpty()) {
        ArtistsFanItemsSongs(item[pagerState.currentPage % item.size].list)
    }

    // start the pager in the middle of the list
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the composable enters composition and not again when
        // item changes; with 5 artists the pager starts on page 2.
        pagerState.scrollToPage(item.size / 2)
    }
}

@Composable
fun ArtistsFanItemsSongs(list: List<MusicData>) {
    // Each song's click passes the full list as an array plus the tapped index i to
    // Utils.addAllPlayer, so playback receives the artist's whole list with the tapped position.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val homeNav = hiltViewModel<HomeNavViewModel>()
    LazyRow(
        modifier = Modifier
            .padding(start = 14.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp))
            .background(mainColor),
    ) {
        itemsIndexed(list) { i, item ->
            ArtistsFanItemsSongsItems(item, screenWidth, homeNav) { Utils.addAllPlayer(list.toTypedArray(), i) }
        }
    }

}

@Composable
fun ArtistsFanItemsSongsItems(
    it: MusicData,
    screenWidth: Int,
    homeNav: HomeNavViewModel,
    click: () -> Unit,
) {
    // The column is half the screen plus 25dp and the art box exactly half; on a 392dp screen that
    // is 196dp art in a 221dp column.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 15.dp)
            .width((screenWidth / 2 + 25).dp)
            .clickable { click() }) {
        Spacer(modifier = Modifier.height(10.dp))

        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(2))
                .size((screenWidth / 2).dp)
        ) {
            AsyncImage(
                it.thumbnail,
                "",
                Modifier
                    .clip(RoundedCornerShape(2))
                    .fillMaxSize()
            )

            // Infinite offsets resolve to the box bounds, so the gradient runs from the
            // bottom-left to the top-right corner, staying transparent over most of the art and
            // tinting toward mainColor at the top-right behind the menu icon.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.linearGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Transparent,
                                mainColor
                            ),
                            start = Offset(0f, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        )
                    )
            )

            // Drawn last so it sits above the gradient; its click opens song details through
            // homeNav instead of the column's play action.
            MenuIcon(modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(5.dp)) {
                homeNav.songDetailsDialog = it
            }
        }

        Spacer(modifier = Modifier.height(7.dp))

        // The song name is forced to a single line.
        TextSemiBold(
            it.name ?: "",
            maxLines = 15,
            singleLine = true,
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
fun ArtistsFanLoading() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The loading placeholder is one centred square, half the screen width, filled by
        // shimmerBrush with 20dp of space below.
        Spacer(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .size(LocalConfiguration.current.screenWidthDp.dp / 2)
                .background(shimmerBrush())
        )
    }
}
