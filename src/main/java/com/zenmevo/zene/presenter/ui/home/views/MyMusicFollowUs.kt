/*
 * Wraps FollowUs as a LazyGridItemScope lambda so it can be passed as lazy grid item content.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.mymusic.FollowUs

internal val MyMusicFollowUs: @Composable LazyGridItemScope.() -> Unit = {
  FollowUs()
}
