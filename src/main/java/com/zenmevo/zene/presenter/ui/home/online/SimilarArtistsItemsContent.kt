/*
 * Renders one similar-artist row in a lazy list, picking the item by index and sending its click,
 * with the shared nav view model, to SimilarArtistsClick.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.viewmodel.HomeNavViewModel

class SimilarArtistsItemsContent(
    private val items: List<MusicData>,
    private val homeNav: HomeNavViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must fall within items, or the list lookup throws.
        val data = items[index]
        SimilarArtistsItems(
            data = data,
            onClick = { SimilarArtistsClick(homeNav, data) }
        )
    }
}
