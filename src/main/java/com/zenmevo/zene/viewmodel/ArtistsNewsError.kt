/*
 * Stores the throwable as the news Error state, which replaces any earlier Loading or Success news
 * list.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.news.GoogleNewsResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.artistsNewsError(it: FlowCollector<GoogleNewsResponse?>, e: Throwable) {
    artistsNews = DataResponse.Error(e)
}
