/*
 * Draws one artist cell of a lazy grid by taking the entry at the given index and passing it to
 * HomeArtistsSimilarToView.
 */
package com.zenmevo.zene.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.data.api.model.ZeneArtistsDataList
import com.zenmevo.zene.ui.home.view.HomeArtistsSimilarToView

class HomeArtistItem(private val items: List<ZeneArtistsDataList>) :
    @Composable LazyGridItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items' bounds.
        val itemList = items[index]
        HomeArtistsSimilarToView(itemList)
    }
}
