/*
 * Renders one lazy-grid cell of search results by taking the MusicData at index and passing it to
 * SongsExploreItems with a click handler built from the search response and that index.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.SearchData
import com.zenmevo.zene.presenter.ui.home.online.SongsExploreItems

class SearchViewInfoItemContent(
    private val items: List<MusicData>,
    private val response: DataResponse<SearchData>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // Keying remember on response and index rebuilds the handler only when either changes, so
        // recompositions reuse it.
        val click = remember(response, index) { SearchViewInfoItemClick(response, index) }
        SongsExploreItems(item, click)
    }
}
