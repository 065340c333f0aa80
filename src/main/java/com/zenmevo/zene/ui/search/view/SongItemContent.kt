/*
 * Renders one search result as a song card: the grid calls invoke with an index, which picks that
 * item and passes it alongside the songs from the search response.
 */
package com.zenmevo.zene.ui.search.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.data.api.model.ZeneSearchData
import com.zenmevo.zene.ui.view.SongDynamicCards

// Shows a song card for the search result at the given index.
class SongItemContent(
    private val items: List<ZeneMusicDataItems>,
    private val response: APIResponse
) : @Composable
LazyGridItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val items = items[index]

        // The cast requires response to be APIResponse.Success; any other state throws
        // ClassCastException when this item renders.
        SongDynamicCards(
            items,
            (response as APIResponse.Success<ZeneSearchData>).data.songs
        )
    }

}
