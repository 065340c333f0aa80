/*
 * Marks the view model's radio status as Loading when the radio playlist flow starts collecting.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MusicData>.radioPlaylistStart(
    viewModel: ArtistsViewModel,
) {
    viewModel.radioStatus = DataResponse.Loading
}
