/*
 * Marks the country trending songs state on the view model as loading, replacing any earlier
 * success or error value.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

class CountryTrendingSongsLoading(
    private val viewModel: HomeApiViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<List<MusicData>>) {
        viewModel.topCountryTrendingSongs = DataResponse.Loading
    }
}
