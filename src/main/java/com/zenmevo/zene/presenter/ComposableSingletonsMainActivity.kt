package com.zenmevo.zene.presenter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.mood.MoodMusic
import com.zenmevo.zene.presenter.ui.home.views.AlbumView

/**
 * Keyed composable lambdas used as AnimatedVisibility content in MainActivity.
 */
object `ComposableSingletons$MainActivityKt` {
    /**
     * Held in an object so AnimatedVisibility always gets the same lambda instance; the compiler
     * makes each a keyed composable lambda. The scope is unused.
     */
    internal val albumView: @Composable AnimatedVisibilityScope.() -> Unit = {
        AlbumView()
    }

    internal val moodMusic: @Composable AnimatedVisibilityScope.() -> Unit = {
        MoodMusic()
    }
}
