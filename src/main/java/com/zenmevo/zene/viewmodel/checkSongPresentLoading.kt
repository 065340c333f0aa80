/*
 * Sets songHistoryIsLoading while the song-presence lookup runs; the success and error handlers
 * clear it.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

private fun ZeneViewModel.checkSongPresentLoading(collect: FlowCollector<List<ZeneMusicDataItems>>) {
    songHistoryIsLoading = true
}
