/*
 * Whatever the error, playlistSongsInfo becomes a flow that emits one null, the same state
 * setEmptyPlaylistSongsInfo produces.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

fun PlayerViewModel.setEmptyPlaylistSongsInfoOnError(
    s: FlowCollector<Flow<PlaylistSongsEntity>>,
    e: Throwable,
) {
    playlistSongsInfo = flowOf(null)
}
