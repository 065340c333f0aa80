/*
 * Draws one grid cell of a saved playlist. The item at the index is cast to PlaylistSongsEntity,
 * so every item must be one. It is then turned into music data by toMusicData and passed to
 * GlobalTrendingPagerItems with networkClick off.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.toMusicData
import com.zenmevo.zene.presenter.ui.home.online.GlobalTrendingPagerItems
import com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel

internal class ItemsIndexedContentLambda(
    private val items: List<Any?>, private val playlist: PlaylistAlbumViewModel
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        (items[index] as PlaylistSongsEntity).also {
            // The click handler is built for each cell from the view model and this index.
            GlobalTrendingPagerItems(
                data = it.toMusicData(),
                networkClick = false,
                onClick = SelectedPlaylistItemClick(playlist, index)
            )
        }
    }
}
