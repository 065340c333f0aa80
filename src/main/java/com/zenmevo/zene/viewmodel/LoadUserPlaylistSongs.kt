package com.zenmevo.zene.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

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
        // Added in a separate coroutine, possibly after the flag below is set.
        viewModelScope.launch(Dispatchers.IO) { it.forEach { i -> userPlaylistsSong.add(i) }; }
        // a full page of 24 songs means more may follow
        showMorePlaylistSongs = it.size >= 24
    }
}
