package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.GlobalNativeFullAds

/**
 * Identical to MyMusicViewLambda3; both render GlobalNativeFullAds with no arguments.
 */
internal val MyMusicViewLambda5: @Composable LazyGridItemScope.() -> Unit = {
  GlobalNativeFullAds()
}
