/*
 * Records a failure of the country trending songs request on the view model as an error state that
 * carries the thrown exception.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

class CountryTrendingSongsError(
    private val viewModel: HomeApiViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<List<MusicData>>, e: Throwable) {
        viewModel.topCountryTrendingSongs = DataResponse.Error(e)
    }
}
