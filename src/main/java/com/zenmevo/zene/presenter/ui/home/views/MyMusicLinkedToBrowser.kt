/*
 * Exposes LinkedToBrowser as a LazyGridItemScope lambda that calls it with no arguments and leaves
 * the receiver unused.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.mymusic.LinkedToBrowser

internal val MyMusicLinkedToBrowser: @Composable LazyGridItemScope.() -> Unit = {
  LinkedToBrowser()
}
