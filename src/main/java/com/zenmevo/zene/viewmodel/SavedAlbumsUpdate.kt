/*
 * Points saveAlbums at the given flow, so later collectors of that property read from it.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import kotlinx.coroutines.flow.Flow

internal suspend fun MyMusicViewModel.updateSavedAlbums(
    flow: Flow<List<SavedPlaylistEntity>>
) {
    saveAlbums = flow
}
