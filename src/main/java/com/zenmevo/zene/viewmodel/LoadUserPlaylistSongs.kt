package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

private suspend fun HomeViewModel.loadUserPlaylistSongs(page: Int, id: String) {
    // Page 0 starts fresh; later pages append.
    if (page == 0) userPlaylistsSong.clear()

    val network = Utils.internetIsConnected()
    if (!network) {
        // Offline, just clear the loading flag.
        userPlaylistLoading = false
        return
    }

    zeneAPI.userPlaylistSongs(id, page).onStart { userPlaylistLoading = true }.catch {
        userPlaylistLoading = false
    }.collectLatest {
        userPlaylistLoading = false
        // Added on the same context as the clear above, before the flag below is set.
        it.forEach { i -> userPlaylistsSong.add(i) }
        // a full page of 24 songs means more may follow
        showMorePlaylistSongs = it.size >= 24
    }
}
