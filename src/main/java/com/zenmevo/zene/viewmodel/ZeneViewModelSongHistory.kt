/*
 * Fetches one page of music history and appends it to songHistory, clearing lists on page 0 and
 * updating loading and show-more flags.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

suspend fun ZeneViewModel.loadSongHistory(page: Int) {
    // Page 0 starts over, dropping previous history and saved playlists.
    if (page == 0) {
        songHistory.clear()
        zeneSavedPlaylists.clear()
    }
    if (Utils.internetIsConnected().not()) {
        songHistoryIsLoading = false
        return
    }
    // The loading flag is raised when collection starts and lowered on an error or on each emitted
    // page.
    zeneAPI.getMusicHistory(page).onStart {
        songHistoryIsLoading = true
    }.catch {
        songHistoryIsLoading = false
    }.collectLatest {
        songHistoryIsLoading = false
        it.map { songs ->
            songHistory.add(songs)
        }
        // A full page of 24 items means more history may follow
        doShowMoreLoading = it.size >= 24
    }
}
