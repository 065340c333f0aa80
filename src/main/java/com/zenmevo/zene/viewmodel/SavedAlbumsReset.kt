/*
 * Clears saved albums by pointing saveAlbums at a flow that emits one empty list and then
 * completes, with no error involved.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal suspend fun MyMusicViewModel.resetSavedAlbums(
    collector: FlowCollector<Flow<List<SavedPlaylistEntity>>>
) {
    saveAlbums = flowOf(emptyList())
}
