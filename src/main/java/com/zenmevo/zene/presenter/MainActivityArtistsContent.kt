/*
 * Renders the artists view inside an animated-visibility scope, handing it the activity's
 * artistsThumbnailPlayer as its only input.
 */
package com.zenmevo.zene.presenter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.views.ArtistsView

class MainActivityArtistsContent(private val activity: MainActivity) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        ArtistsView(activity.artistsThumbnailPlayer)
    }
}
