/*
 * Holds item content for loading placeholders in a lazy list.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Every index renders the same SimilarArtistsItemsLoading.
 */
val similarArtistsLoadingItem: @Composable LazyItemScope.(index: Int) -> Unit = { it ->
    SimilarArtistsItemsLoading()
}
