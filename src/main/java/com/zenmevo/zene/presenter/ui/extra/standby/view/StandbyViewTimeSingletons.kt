/*
 * Provides two horizontal spacer lambdas of different widths for lazy list items in the standby
 * time view. Both are created once, when the object is first initialised.
 */
package com.zenmevo.zene.presenter.ui.extra.standby.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object StandbyViewTimeSingletons {
  /**
   * A 15 dp gap, compared with 25 dp for wideSpacer.
   */
  val narrowSpacer: @Composable() (LazyItemScope.() -> Unit) = { Spacer(modifier = Modifier.width(15.dp)) }

  val wideSpacer: @Composable() (LazyItemScope.() -> Unit) = { Spacer(modifier = Modifier.width(25.dp)) }
}
