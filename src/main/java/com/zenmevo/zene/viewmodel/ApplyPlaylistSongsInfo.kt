/*
 * Replaces the view model's playlistSongsInfo with the given flow of playlist songs.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity

import kotlinx.coroutines.flow.Flow

fun PlayerViewModel.applyPlaylistSongsInfo(
    it: Flow<PlaylistSongsEntity>,
) {
    playlistSongsInfo = it
}
