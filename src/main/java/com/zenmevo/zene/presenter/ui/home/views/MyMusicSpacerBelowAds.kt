package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same 50dp as MyMusicSpacerAboveAds, but the two values are separate, so edit each one.
 */
internal val MyMusicSpacerBelowAds: @Composable LazyGridItemScope.() -> Unit = {
  Spacer(modifier = Modifier.height(50.dp))
}
