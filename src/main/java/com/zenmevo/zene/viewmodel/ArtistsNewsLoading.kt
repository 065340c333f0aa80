/*
 * Marks the news state as Loading, separately from the artist states that artistsLoadingStates
 * sets.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.news.GoogleNewsResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.artistsNewsLoading(it: FlowCollector<GoogleNewsResponse?>) {
    artistsNews = DataResponse.Loading
}
