package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 200dp of blank height, four times the 50dp gaps in MyMusicSpacerAboveAds and
 * MyMusicSpacerBelowAds.
 */
internal val MyMusicBottomSpacer: @Composable LazyGridItemScope.() -> Unit = {
  Spacer(modifier = Modifier.height(200.dp))
}
