/*
 * Sets the description, image and events states to Loading in one step, while the news and video
 * states stay as they are.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.lastfm.LastFMArtist
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.artistsLoadingStates(it: FlowCollector<LastFMArtist?>) {
    artistsDesc = DataResponse.Loading
    artistsImage = DataResponse.Loading
    artistsEvents = DataResponse.Loading
}
