/*
 * Renders three parts of an artist page, albums, latest songs and similar artists, all from the
 * shared ArtistsViewModel.searchData state. Each composable branches on the DataResponse variant
 * in the same way: Empty and Error draw nothing, Loading draws a section header over shimmer
 * placeholders, and Success draws the header over the real items. Taps go to HomeNavViewModel
 * setters or to Utils.addAllPlayer. Each composable gets its view models through hiltViewModel, so
 * the three sections read the same searchData.
 */
package com.zenmevo.zene.presenter.ui.home.artists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.online.AlbumsItems
import com.zenmevo.zene.presenter.ui.home.online.ArtistsLoadingCards
import com.zenmevo.zene.presenter.ui.home.online.GlobalTrendingPagerItems
import com.zenmevo.zene.presenter.ui.home.online.LoadingAlbumsCards
import com.zenmevo.zene.presenter.ui.home.online.TopArtistsItems
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.ArtistsViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in, and it wraps the album cards into as many rows
 * as needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ArtistsAlbumsList() {
    val artistsViewModel = hiltViewModel<ArtistsViewModel>()
    val navViewModel = hiltViewModel<HomeNavViewModel>()
    val searchData = artistsViewModel.searchData

    // Binding the state to a local val lets the Success branch smart-cast and read item without
    // further checks.
    when (val new = searchData) {
        // Empty and Error skip the header too, so the section takes no space at all.
        DataResponse.Empty, is DataResponse.Error -> {}

        is DataResponse.Success -> {
            val list = new.item?.albums
            TopInfoWithSeeMore(R.string.albums, null) {}
            FlowRow {
                list?.forEach {
                    // Each card is half the screen width, so FlowRow fits two per row; on a 400dp
                    // screen each box is 200dp wide.
                    Box(Modifier.width(LocalConfiguration.current.screenWidthDp.dp / 2)) {
                        // A missing songId is passed to setAlbum as an empty string rather than
                        // being skipped.
                        AlbumsItems(
                            songs = it,
                            onClick = {
                                navViewModel.setAlbum(it.songId ?: "")
                            }
                        )
                    }
                }
            }
        }

        DataResponse.Loading -> {
            TopInfoWithSeeMore(R.string.albums, null) {}
            FlowRow {
                // Eight placeholders fill four rows of two, matching the layout of the loaded
                // albums.
                repeat(8) {
                    Box(Modifier.width(LocalConfiguration.current.screenWidthDp.dp / 2)) {
                        LoadingAlbumsCards()
                    }
                }
            }
        }
    }
}

@Composable
fun ArtistsLatestSongs() {
    val artistsViewModel = hiltViewModel<ArtistsViewModel>()

    artistsViewModel.searchData.let {
        when (it) {
            DataResponse.Empty, is DataResponse.Error -> {}

            is DataResponse.Success -> {
                val list = it.item?.songs
                TopInfoWithSeeMore(R.string.latest_songs, null) {}
                // The index together with the whole list turns a tap into playback of the full
                // list starting at that song; tapping the third row passes index 2.
                list?.forEachIndexed { index, data ->
                    GlobalTrendingPagerItems(data, false, {
                        Utils.addAllPlayer(list.toTypedArray(), index)
                    })
                }
            }

            DataResponse.Loading -> {
                TopInfoWithSeeMore(R.string.latest_songs, null) {}
                // Six full-width 130dp shimmer blocks stand in for the song rows while loading.
                repeat(6) {
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 7.dp, vertical = 8.dp)
                            .fillMaxWidth()
                            .height(130.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(shimmerBrush())
                            .padding(5.dp)
                    )
                }
            }
        }
    }
}


@Composable
fun ArtistsSimilarList() {
    val artistsViewModel = hiltViewModel<ArtistsViewModel>()
    val navViewModel = hiltViewModel<HomeNavViewModel>()
    // screenWidthDp is read once here and used both for the grid height and for each artist card.
    val idealScreenWidth = LocalConfiguration.current.screenWidthDp
    val searchData = artistsViewModel.searchData

    when (val new = searchData) {
        DataResponse.Empty, is DataResponse.Error -> {}

        is DataResponse.Success -> {
            // A null artists list becomes empty, so the grid still renders with zero items below
            // the header.
            val list = new.item?.artists ?: emptyList()

            TopInfoWithSeeMore(R.string.similar_artists, null) {}
            // The height is (width / 1.8) * 2 dp, enough for two card rows; a 360dp screen gives
            // 200 * 2 = 400dp.
            LazyHorizontalGrid(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(((idealScreenWidth / 1.8) * 2).dp),
                rows = GridCells.Fixed(2),
                content = {
                    items(list.size) {
                        val data = list[it]
                        TopArtistsItems(data, idealScreenWidth) {
                            // only switch when a different artist than the selected one is tapped
                            val sl = navViewModel.selectedArtists
                                .lowercase().trim().toString()
                            val dl = data.name
                                ?.lowercase()?.trim()
                            // When data.name is null, dl is null and never equals sl, so
                            // setArtists is called with an empty string.
                            if (sl != dl) navViewModel.setArtists(data.name ?: "")
                        }
                    }
                },
            )
        }

        DataResponse.Loading -> {
            TopInfoWithSeeMore(R.string.similar_artists, null) {}
            // The loading cards get the same screen width so their size matches the loaded grid.
            ArtistsLoadingCards(idealScreenWidth)
        }
    }
}
