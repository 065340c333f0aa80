/*
 * Stores the throwable in artistsImage as an Error state, leaving the description, events and news
 * states unchanged.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.lastfm.LastFMArtist
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.artistsImageError(it: FlowCollector<LastFMArtist?>, e: Throwable) {
    artistsImage = DataResponse.Error(e)
}
