/*
 * Adds a loaded page of saved playlists and advances the page counter.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity

suspend fun PlayerViewModel.appendPlaylists(
    list: List<SavedPlaylistEntity>
) {
    pageNumber++
    list.forEach {
        playlistLists.add(it)
    }
}
