/*
 * Records a failure of the most playing song request on the view model as an error state that
 * holds the thrown exception.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicDataWithArtists
import kotlinx.coroutines.flow.FlowCollector

class CurrentMostPlayingSongError(
    private val viewModel: HomeApiViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<List<MusicDataWithArtists>>, e: Throwable) {
        viewModel.mostPlayingSong = DataResponse.Error(e)
    }
}
