package com.zenmevo.zene.presenter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zenmevo.zene.presenter.ui.home.mood.MoodMusic
import com.zenmevo.zene.presenter.ui.home.views.AlbumView

/**
 * Keyed composable lambdas used as AnimatedVisibility content in MainActivity.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$MainActivityKt` {
    /**
     * Held in an object so AnimatedVisibility always gets the same lambda instance; the number is
     * its group key and should stay distinct from lambda_2's. The scope parameter is unused.
     */
    internal val lambda_1 =
        composableLambdaInstance(
            -1983150332,
            false,
            @Composable { animatedContentScope: AnimatedVisibilityScope ->
                AlbumView()
            }
        )

    /**
     * Called with the Composer and change-flags Int that a composable lambda takes at runtime.
     */
    internal val lambda_2 =
        composableLambdaInstance(
            1753832901,
            false,
            @Composable { animatedContentScope: AnimatedVisibilityScope ->
                MoodMusic()
            }
        )
}
