/*
 * Handles a failure of the pinned-artists flow, so pinnedArtists keeps the flow it already held.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun RoomDbViewModel.pinnedUserListsCatch(
    it: FlowCollector<Flow<List<PinnedArtistsEntity>>>,
    e: Throwable
) {
    // Errors are ignored.
}
