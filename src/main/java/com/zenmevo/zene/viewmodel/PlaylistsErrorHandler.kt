/*
 * Ends the playlists loading state when the saved-playlists flow fails, leaving already collected
 * playlists untouched.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.ZeneSavedPlaylistsResponseItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<ZeneSavedPlaylistsResponseItem>>.handlePlaylistsError(
    viewModel: ZeneViewModel,
    e: Throwable
) {
    viewModel.songHistoryIsLoading = false
}
