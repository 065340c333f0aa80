/*
 * Records a failed artist-description load by storing the throwable as an Error state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.artistsDescError(it: FlowCollector<String?>, e: Throwable) {
    artistsDesc = DataResponse.Error(e)
}
