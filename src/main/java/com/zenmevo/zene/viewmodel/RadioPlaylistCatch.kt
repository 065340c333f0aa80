/*
 * Handles a failed radio playlist flow by setting the view model's radio status back to Empty.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MusicData>.radioPlaylistCatch(
    viewModel: ArtistsViewModel,
    e: Throwable,
) {
    viewModel.radioStatus = DataResponse.Empty
}
