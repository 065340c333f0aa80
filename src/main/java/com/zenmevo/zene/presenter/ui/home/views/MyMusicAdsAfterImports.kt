package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.GlobalNativeFullAds

/**
 * Identical to MyMusicAdsAfterAlbums; both render GlobalNativeFullAds with no arguments.
 */
internal val MyMusicAdsAfterImports: @Composable LazyGridItemScope.() -> Unit = {
  GlobalNativeFullAds()
}
