/*
 * Holds two composable lambdas for lazy list items, each drawing a fixed 10 dp vertical gap.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets this lambda be passed as item content in a lazy list.
 */
val playlistSpacerFirst: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * This has the same 10 dp height as playlistSpacerFirst, but the two are set separately.
 */
val playlistSpacerSecond: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(10.dp))
}
