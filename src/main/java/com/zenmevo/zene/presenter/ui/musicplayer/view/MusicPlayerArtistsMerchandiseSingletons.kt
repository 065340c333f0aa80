/*
 * Holds one shared lazy-list item lambda that shows ArtistsMerchandiseLoading.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The Int item index is ignored, so every item renders identically.
 */
internal val artistsMerchandiseLoadingLambda: @Composable (LazyItemScope.(Int) -> Unit) = {
    ArtistsMerchandiseLoading()
}
