/*
 * Replaces playlistSongsInfo with a flow that emits one null and then completes, so collectors
 * receive no entity.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

fun PlayerViewModel.setEmptyPlaylistSongsInfo(
    s: FlowCollector<Flow<PlaylistSongsEntity>>,
) {
    playlistSongsInfo = flowOf(null)
}
