/*
 * Holds fixed item content for a lazy list in the standby song info view: a leading gap, a heading
 * and a trailing gap. Each lambda is created once, when the object is first initialised, and is
 * then reused.
 */
package com.zenmevo.zene.presenter.ui.extra.standby.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object StandbySongInfoViewSingletons {
  /**
   * Leading gap of 40 dp, which is wider than the 30 dp trailing endSpacer.
   */
  val startSpacer: @Composable() (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.width(40.dp))
  }

  /**
   * Wraps SongYouMayLikeText so it can be passed as a lazy list item.
   */
  val songYouMayLikeHeading: @Composable() (LazyItemScope.() -> Unit) = {
    SongYouMayLikeText()
  }

  val endSpacer: @Composable() (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.width(30.dp))
  }
}
