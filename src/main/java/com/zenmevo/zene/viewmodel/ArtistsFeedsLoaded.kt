/*
 * Replaces the view model's artistsFeeds with the given flow, without collecting it.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import kotlinx.coroutines.flow.Flow

internal fun RoomDbViewModel.emitArtistsFeeds(flow: Flow<List<ArtistsFeedEntity>>) {
    artistsFeeds = flow
}
