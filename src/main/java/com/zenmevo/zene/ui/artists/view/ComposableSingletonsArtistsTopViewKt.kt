package com.zenmevo.zene.ui.artists.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Placeholder item shown in the artists list while images are loading
internal val artistsTopLoadingItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    ArtistsTopImagesView("", "", true)
}
