/*
 * Keeps the flow itself, not a list snapshot, for readers to collect.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import kotlinx.coroutines.flow.Flow

fun RoomDbViewModel.pinnedUserListsSet(
    flow: Flow<List<PinnedArtistsEntity>>
) {
    pinnedArtists = flow
}
