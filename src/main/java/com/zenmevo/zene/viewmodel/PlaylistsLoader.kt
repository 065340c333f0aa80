/*
 * Fetches one saved-playlists page, setting songHistoryIsLoading when the request starts and
 * handing failures and items to the two helpers that clear it.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

internal suspend fun loadPlaylists(viewModel: ZeneViewModel, page: Int) {
    // Page 0 starts over, and both lists are emptied before the connectivity check, so this
    // happens even offline.
    if (page == 0) {
        viewModel.songHistory.clear()
        viewModel.zeneSavedPlaylists.clear()
    }

    if (!Utils.internetIsConnected()) {
        viewModel.songHistoryIsLoading = false
        return
    }

    viewModel.zeneAPI.savedPlaylists(page)
        .onStart { viewModel.songHistoryIsLoading = true }
        .catch { handlePlaylistsError(viewModel, it) }
        .collectLatest { collectPlaylists(viewModel, it) }
}
