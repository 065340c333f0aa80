/*
 * Renders a search response's artists as a titled, full-width column with a horizontal row of
 * SimilarArtistsItems below it; tapping an artist sends its songId to HomeNavViewModel.setAlbum.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.SearchData
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.online.SimilarArtistsItems
import com.zenmevo.zene.viewmodel.HomeNavViewModel

// Grid item showing the artists of a successful search result in a horizontal row.
@Composable
internal fun LazyGridItemScope.ArtistsSection(
    response: DataResponse<SearchData>,
    homeNav: HomeNavViewModel
) {
    Column(Modifier.fillMaxWidth()) {
        TopInfoWithSeeMore(
            stringResource(id = R.string.artists),
            null,
            {},
        )
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            // Only a Success response may reach this section, because the unchecked cast throws
            // ClassCastException for any other DataResponse.
            val data = (response as DataResponse.Success).item
            // A null artists list becomes an empty row.
            items(data.artists.orEmpty()) {
                SimilarArtistsItems(it) {
                    // Artist taps also call setAlbum, passing an empty string when songId is null.
                    homeNav.setAlbum(it.songId ?: "")
                }
            }
        }
    }
}
