/*
 * Sets the most playing song state on the view model to loading, replacing any earlier success or
 * error value.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicDataWithArtists
import kotlinx.coroutines.flow.FlowCollector

class CurrentMostPlayingSongLoading(
    private val viewModel: HomeApiViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<List<MusicDataWithArtists>>) {
        viewModel.mostPlayingSong = DataResponse.Loading
    }
}
