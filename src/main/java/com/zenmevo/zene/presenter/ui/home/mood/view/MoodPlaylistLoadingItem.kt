/*
 * Provides a lazy-list item that draws a mood playlist placeholder by calling
 * MoodPlaylistLoadings.
 */
package com.zenmevo.zene.presenter.ui.home.mood.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.MoodPlaylistLoadingItem(moodPlaylistLoadingItem: Int) {
    MoodPlaylistLoadings()
}
