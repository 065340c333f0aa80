/*
 * Renders the wallpaper-setting view inside an animated-visibility scope, passing it the
 * navigation view model's setImageAsWallpaper value.
 */
package com.zenmevo.zene.presenter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.views.WallpaperSetView

class MainActivityWallpaperContent(private val activity: MainActivity) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        WallpaperSetView(activity.navViewModel.setImageAsWallpaper)
    }
}
