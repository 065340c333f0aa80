package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import kotlinx.coroutines.flow.FlowCollector

// Errors while loading playlists are ignored.
suspend fun allPlaylistsError(
    it: FlowCollector<List<SavedPlaylistEntity>>,
    e: Throwable
) {
}
