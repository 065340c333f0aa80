/*
 * Draws one grid cell by index, rendering the playlist entry at that position with both view
 * models and the id.
 */
package com.zenmevo.zene.ui.playlists

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.viewmodel.HomeViewModel
import com.zenmevo.zene.viewmodel.ZeneViewModel

class PlaylistItemContent(
    private val items: List<ZeneMusicDataItems>,
    private val homeViewModel: HomeViewModel,
    private val zeneViewModel: ZeneViewModel,
    private val id: String
) {
    @Composable
    operator fun  invoke(scope: LazyGridItemScope, index: Int) =
        with(scope) {
            // An index outside items throws IndexOutOfBoundsException, so the grid's item count
            // must match this list's size.
            val item = items[index]
            PlaylistFullGridSongs(item, homeViewModel, zeneViewModel, id)
        }
}
