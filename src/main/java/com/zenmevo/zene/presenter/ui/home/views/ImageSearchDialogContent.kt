/*
 * Builds a dialog body that fills the screen: a black 12-column lazy grid whose first two rows are
 * a search header and a content warning, followed by the view model's artist images. The close
 * callback is passed to both the header and every image item, so each of them can report back
 * through it.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.viewmodel.ArtistsViewModel

@Composable
private fun ImageSearchDialogContent(
    artistsViewModel: ArtistsViewModel,
    close: (String?) -> Unit,
    width: Int,
) {
    Box(
        contentAlignment = Alignment.TopStart, modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(12),
            modifier = Modifier
                .fillMaxSize()
                .background(blackColor)
        ) {
            item(span = { GridItemSpan(12) }) {
                SearchHeader(close)
            }

            item(span = { GridItemSpan(12) }) {
                ShowContentWarning()
            }

            // Each image spans 4 of the 12 columns, so a row holds three images; five images fill
            // one row and two cells of the next.
            items(artistsViewModel.artistsImages, span = { _ -> GridItemSpan(4) }) {
                ImageSearchItem(it, width, close)
            }
        }
    }
}
