/*
 * Shows a two-row, horizontally scrolling grid of artist cards built from the top-artists state in
 * JsoupScrapViewModel. While that state is loading, it shows a shimmer placeholder grid instead.
 * Each card crops the artist thumbnail, lays a gradient over it that fades into mainColor, and
 * prints the name at the bottom left. Tapping a card passes the artist name to HomeNavViewModel.
 * The grid height and card size are both computed from the screen width in dp.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.JsoupScrapViewModel

@Composable
fun TopArtistsList() {
    val vm = hiltViewModel<JsoupScrapViewModel>()
    val vmNav = hiltViewModel<HomeNavViewModel>()

    val screenWi = LocalConfiguration.current.screenWidthDp
    // Binding the state to resp lets the Success branch smart-cast it and read resp.item.
    when (val resp = vm.topArtists) {
        is DataResponse.Success -> {
            TopInfoWithSeeMore(R.string.global_top_trending_artists, null) {}
            // The grid height is twice the screen width divided by 1.8, one share per fixed row;
            // for a 360dp-wide screen that is 200 * 2 = 400dp.
            LazyHorizontalGrid(
                GridCells.Fixed(2), Modifier
                    .fillMaxWidth()
                    .height((screenWi.div(1.8) * 2).dp)
            ) {
                items(resp.item) {
                    TopArtistsItems(it, screenWi) {
                        // An artist with a null name is handed on as an empty string.
                        vmNav.setArtists(it.name ?: "")
                    }
                }
            }
        }

        DataResponse.Loading -> {
            TopInfoWithSeeMore(R.string.global_top_trending_artists, null) {}
            ArtistsLoadingCards(screenWi)
        }

        // Empty and Error draw nothing at all, so the heading is hidden as well.
        DataResponse.Empty, is DataResponse.Error -> {}
    }
}

@Composable
fun ArtistsLoadingCards(screenWi: Int) {
    LazyHorizontalGrid(
        GridCells.Fixed(2), Modifier
            .fillMaxWidth()
            .height((screenWi.div(1.8) * 2).dp)
            .padding(4.dp)
    ) {
        // The loading grid always shows 40 placeholders, whatever the real result count turns out
        // to be.
        items(40) {
            Spacer(
                Modifier
                    .padding(4.dp)
                    .size((screenWi / 2).dp, (screenWi / 2 + 90).dp)
                    .background(shimmerBrush())
            )
        }
    }
}

@Composable
fun TopArtistsItems(artists: MusicData, screenWi: Int, click: () -> Unit) {
    // Each card is half the screen wide and 90dp taller than that; on a 360dp screen it is 180 by
    // 270dp, before the 4dp padding.
    Box(
        Modifier
            .padding(4.dp)
            .size((screenWi / 2).dp, (screenWi / 2 + 90).dp)
            .clickable(onClick = click), contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = artists.thumbnail,
            contentDescription = artists.name,
            Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .clip(RoundedCornerShape(3.dp)),
            contentScale = ContentScale.Crop
        )

        // The gradient is declared after the image, so it is drawn over it. Its three colour stops
        // are spaced evenly, so the top half stays transparent and the blend into mainColor starts
        // at the middle.
        Spacer(
            Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent,
                            mainColor
                        )
                    )
                )
        )
        // The name is declared last, so it is drawn above the gradient, in the area where the
        // colour is strongest.
        TextSemiBold(
            artists.name ?: "", Modifier
                .padding(8.dp)
                .align(Alignment.BottomStart)
        )
    }
}
