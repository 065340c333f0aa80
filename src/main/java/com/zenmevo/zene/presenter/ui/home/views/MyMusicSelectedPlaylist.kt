/*
 * Takes an AnimatedVisibilityScope receiver rather than LazyGridItemScope, so it fits
 * AnimatedVisibility content; SelectedPlaylistView gets no arguments.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.mymusic.SelectedPlaylistView

internal val MyMusicSelectedPlaylist: @Composable AnimatedVisibilityScope.() -> Unit = {
  SelectedPlaylistView()
}
