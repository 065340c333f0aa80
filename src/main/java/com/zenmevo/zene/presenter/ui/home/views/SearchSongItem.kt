/*
 * Draws one search result as SongsExploreItems, with SetAlarmSongAction for that song and the
 * close callback as its action.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.ui.home.online.SongsExploreItems

@Composable
internal fun LazyItemScope.SearchSongItem(
    items: List<MusicData>, index: Int, close: () -> Unit
) {
    // An index outside items throws here.
    val data = items[index]
    SongsExploreItems(
        data, SetAlarmSongAction(
            data, close
        ),
    )
}
