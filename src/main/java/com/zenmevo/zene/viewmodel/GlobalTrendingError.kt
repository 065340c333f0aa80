/*
 * Records a trending-songs failure by setting topGlobalTrendingSongs to Error with the throwable;
 * unlike the upload error handler, it shows no toast.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

class GlobalTrendingError(private val viewModel: HomeApiViewModel) : suspend (FlowCollector<List<MusicData>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<MusicData>>, e: Throwable) {
        viewModel.topGlobalTrendingSongs = DataResponse.Error(e)
    }
}
