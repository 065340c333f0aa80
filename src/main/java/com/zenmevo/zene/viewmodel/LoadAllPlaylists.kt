/*
 * Loads saved playlists a page at a time from roomDb, and can restart from the first page.
 */
package com.zenmevo.zene.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

fun PlayerViewModel.allPlaylists(doReset: Boolean) {
    viewModelScope.launch {
        if (doReset) {
            pageNumber = 0
            playlistLists.clear()
            delay(1.seconds)
        }
        // The offset is pageNumber times 50, so page 2 starts at 100; load errors are ignored.
        roomDb
            .allCreatedPlaylists(pageNumber * 50)
            .catch { allPlaylistsError(this, it) }
            .collectLatest { appendPlaylists(it) }
    }
}
