/*
 * Sets topGlobalTrendingSongs to Loading; the matching collect and error handlers are what replace
 * it with Success or Error.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

class GlobalTrendingStart(private val viewModel: HomeApiViewModel) : suspend (FlowCollector<List<MusicData>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<MusicData>>) {
        viewModel.topGlobalTrendingSongs = DataResponse.Loading
    }
}
