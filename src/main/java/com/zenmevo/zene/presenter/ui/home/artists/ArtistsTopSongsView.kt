/*
 * Shows an artist's top songs from the ArtistsViewModel result. Loading draws the header over a
 * placeholder, success draws the header over a two-row horizontal grid, and empty or error results
 * draw nothing at all. Tapping an item passes the full song list and that item's index to
 * Utils.addAllPlayer.
 */
package com.zenmevo.zene.presenter.ui.home.artists

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.online.SongsYouMayLikeItems
import com.zenmevo.zene.presenter.ui.home.online.SongsYouMayLikeLoading
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.ArtistsViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel

@Composable
fun ArtistsTopSongs() {
    val viewModel = hiltViewModel<ArtistsViewModel>()
    val homeNavViewModel = hiltViewModel<HomeNavViewModel>()
    // Screen width in dp sizes both the loading placeholder and the grid items.
    val width = LocalConfiguration.current.screenWidthDp
    when (val res = viewModel.artistsTopSongs) {
        // With no header drawn here, the whole section disappears.
        DataResponse.Empty -> {}
        is DataResponse.Error -> {}
        DataResponse.Loading -> {
            TopInfoWithSeeMore(R.string.top_songs, null) {}
            SongsYouMayLikeLoading(width)
        }

        is DataResponse.Success -> {
            TopInfoWithSeeMore(R.string.top_songs, null) {}

            // Each row is width / 1.9 tall, so two rows on a 360dp screen come to about 378.9dp.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(((width / 1.9) * 2).dp)
            ) {
                // The remember key is the result plus index, so each item keeps one lambda until
                // the list changes.
                itemsIndexed(res.item) { index, data ->
                    // Queues the whole list and starts playback at the tapped song
                    val addNewPlaylistWhereEnd =
                        remember(res, index) {
                            { Utils.addAllPlayer(res.item.toTypedArray(), index) }
                        }

                    SongsYouMayLikeItems(data, width, homeNavViewModel, addNewPlaylistWhereEnd)
                }
            }
        }
    }
}
