/*
 * Clears songHistoryIsLoading when the song-presence lookup fails; saveSongPlaylists and
 * doShowMoreLoading stay unchanged.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

private fun ZeneViewModel.checkSongPresentError(collect: FlowCollector<List<ZeneMusicDataItems>>, t: Throwable) {
    songHistoryIsLoading = false
}
