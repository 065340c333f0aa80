/*
 * Holds private lazy-grid item lambdas: vertical spacers of 40 dp or 100 dp, plus an entry that
 * shows NoPlaylistFound. Each is a top-level value, so its single instance is reused wherever it
 * is passed as grid item content.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adds 40 dp of vertical space inside a grid cell; the Second variant below is identical.
 */
private val playlistSpacerSmall: @Composable (LazyGridItemScope.() -> Unit) = {
    Spacer(Modifier.height(40.dp))
}

private val playlistSpacerSmallSecond: @Composable (LazyGridItemScope.() -> Unit) = {
    Spacer(Modifier.height(40.dp))
}

/**
 * Renders NoPlaylistFound as the content of a single grid item.
 */
private val playlistNoPlaylistFound: @Composable (LazyGridItemScope.() -> Unit) = {
    NoPlaylistFound()
}

/**
 * Adds 100 dp of vertical space inside a grid cell; the Second, Third and Fourth variants below
 * are identical.
 */
private val playlistSpacerLarge: @Composable (LazyGridItemScope.() -> Unit) = {
    Spacer(Modifier.height(100.dp))
}

private val playlistSpacerLargeSecond: @Composable (LazyGridItemScope.() -> Unit) = {
    Spacer(Modifier.height(100.dp))
}

private val playlistSpacerLargeThird: @Composable (LazyGridItemScope.() -> Unit) = {
    Spacer(Modifier.height(100.dp))
}

private val playlistSpacerLargeFourth: @Composable (LazyGridItemScope.() -> Unit) = {
    Spacer(Modifier.height(100.dp))
}
