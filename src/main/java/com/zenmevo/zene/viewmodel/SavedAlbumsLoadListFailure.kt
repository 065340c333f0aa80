/*
 * Handles a failed saved-album page load by taking the collector and error while leaving all view
 * model state as it was.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MyMusicViewModel.loadSavedAlbumsFailure(
    collector: FlowCollector<List<SavedPlaylistEntity>>,
    e: Throwable
) {
}
