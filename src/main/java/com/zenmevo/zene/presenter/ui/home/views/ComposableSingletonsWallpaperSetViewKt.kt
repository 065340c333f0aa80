/*
 * Holds one reusable lazy-grid item lambda for the wallpaper set view.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$WallpaperSetViewKt` {
    /**
     * Draws no content and only reserves 40 dp of height in the grid.
     */
    internal var spacer: @Composable (LazyGridItemScope.() -> Unit) = {
        Spacer(Modifier.height(40.dp))
    }
}
