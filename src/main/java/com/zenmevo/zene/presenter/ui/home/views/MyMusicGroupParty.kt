/*
 * Adapts MyMusicGroupMusicParty into a lazy grid item lambda that passes no arguments and never
 * uses its receiver.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.mymusic.MyMusicGroupMusicParty

internal val MyMusicGroupParty: @Composable LazyGridItemScope.() -> Unit = {
  MyMusicGroupMusicParty()
}
