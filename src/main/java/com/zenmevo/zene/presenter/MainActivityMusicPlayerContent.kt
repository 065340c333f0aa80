/*
 * Renders the music player view for the activity's player inside an animated-visibility scope,
 * passing false as its second argument.
 */
package com.zenmevo.zene.presenter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.musicplayer.MusicPlayerView

class MainActivityMusicPlayerContent(val activity: MainActivity) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        MusicPlayerView(activity.player, false)
    }
}
