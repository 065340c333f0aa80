/*
 * Emits a blank Spacer fixed at 50dp tall, so as lazy grid item content it only adds vertical
 * space.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val MyMusicSpacerAboveAds: @Composable LazyGridItemScope.() -> Unit = {
  Spacer(modifier = Modifier.height(50.dp))
}
