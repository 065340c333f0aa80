/*
 * Stores a lazy grid item lambda that renders GlobalNativeFullAds with no arguments and leaves its
 * receiver unused.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.GlobalNativeFullAds

internal val MyMusicAdsAfterAlbums: @Composable LazyGridItemScope.() -> Unit = {
  GlobalNativeFullAds()
}
