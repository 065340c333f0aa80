/*
 * On the error path for saved playlists, sets savePlaylists to a flow of one empty list for any
 * throwable, the same state resetSavedPlaylists sets.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal suspend fun MyMusicViewModel.resetSavedPlaylistsOnError(
    collector: FlowCollector<Flow<List<SavedPlaylistEntity>>>,
    e: Throwable
) {
    savePlaylists = flowOf(emptyList())
}
