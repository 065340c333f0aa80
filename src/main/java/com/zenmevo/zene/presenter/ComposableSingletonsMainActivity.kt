package com.zenmevo.zene.presenter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import com.zenmevo.zene.presenter.ui.home.mood.MoodMusic
import com.zenmevo.zene.presenter.ui.home.views.AlbumView

/**
 * Keyed composable lambdas used as AnimatedVisibility content in MainActivity.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$MainActivityKt` {
    /**
     * Held in an object so AnimatedVisibility always gets the same lambda instance; the compiler
     * keeps a composable lambda as a ComposableLambda already, so it is not wrapped again (its
     * wrapper would call it as a plain function). The scope parameter is unused.
     */
    internal val lambda_1 =
        @Composable { animatedContentScope: AnimatedVisibilityScope ->
            AlbumView()
        } as ComposableLambda

    /**
     * Called with the Composer and change-flags Int that a composable lambda takes at runtime.
     */
    internal val lambda_2 =
        @Composable { animatedContentScope: AnimatedVisibilityScope ->
            MoodMusic()
        } as ComposableLambda
}
