/*
 * Clears the loading flag and appends the returned items to saveSongPlaylists.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.ZeneMusicDataItems

private fun ZeneViewModel.checkSongPresentSuccess(it: List<ZeneMusicDataItems>) {
    songHistoryIsLoading = false
    saveSongPlaylists.addAll(it)
    // A batch of 24 items turns doShowMoreLoading on; 23 items or an empty list turns it off.
    doShowMoreLoading = it.size >= 24
}
