/*
 * Renders a search response's albums as a titled, full-width column with a horizontal row of
 * AlbumsItemsShort cards below it; tapping a card sends its songId to HomeNavViewModel.setAlbum.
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
import com.zenmevo.zene.presenter.ui.home.online.AlbumsItemsShort
import com.zenmevo.zene.viewmodel.HomeNavViewModel

// Grid item showing the albums of a successful search result in a horizontal row.
@Composable
internal fun LazyGridItemScope.AlbumsSection(
    response: DataResponse<SearchData>,
    homeNav: HomeNavViewModel
) {
    Column(Modifier.fillMaxWidth()) {
        TopInfoWithSeeMore(
            stringResource(id = R.string.albums),
            null,
            {},
        )
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            // The cast assumes the caller only composes this section for a Success response; any
            // other DataResponse throws ClassCastException here.
            val data = (response as DataResponse.Success).item
            // A null albums list becomes an empty row rather than a crash.
            items(data.albums.orEmpty()) {
                AlbumsItemsShort(it) {
                    // A null songId is passed on as an empty string.
                    homeNav.setAlbum(it.songId ?: "")
                }
            }
        }
    }
}
