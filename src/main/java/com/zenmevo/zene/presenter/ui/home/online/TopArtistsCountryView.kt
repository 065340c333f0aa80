/*
 * Renders a home-screen section of trending artists for the user's country, choosing what to draw
 * from the state of homeApiViewModel.topCountryArtists. The title takes its country from
 * DataStorageManager.userIpDetails, and tapping an artist hands its name to HomeNavViewModel.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel

@Composable
fun TopArtistsCountryList() {
    val homeApiViewModel = hiltViewModel<HomeApiViewModel>()
    val homeNav = hiltViewModel<HomeNavViewModel>()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    // Starts as null until the datastore emits, so the title is formatted with an empty country on
    // the first frames.
    val state = DataStorageManager.userIpDetails.collectAsState(null)

    when (val res = homeApiViewModel.topCountryArtists) {
        is DataResponse.Success -> {
            // The see-more lambda is empty, so the header shows the title but triggers nothing.
            TopInfoWithSeeMore(stringResource(R.string.trending_artists_in_country).format(state.value?.country ?: ""), null) {
            }
            // Two fixed rows in a 500dp-tall grid that scrolls horizontally.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(2), modifier = Modifier
                    .fillMaxWidth()
                    .height(500.dp)
            ) {
                // A null item list becomes an empty grid rather than failing.
                items(res.item.orEmpty()) { data ->
                    TopArtistsItems(data, screenWidthDp) {
                        // A null artist name is stored as an empty string.
                        homeNav.artists = data.name.orEmpty()
                    }
                }
            }
        }

        // While loading, the same title is shown above placeholder cards sized from the screen
        // width.
        DataResponse.Loading -> {
            TopInfoWithSeeMore(stringResource(R.string.trending_artists_in_country).format(state.value?.country ?: ""), null) {
            }
            ArtistsLoadingCards(screenWidthDp)
        }

        // Empty and Error draw nothing, so the whole section, title included, disappears.
        DataResponse.Empty -> {
        }

        is DataResponse.Error -> {
        }
    }
}
