/*
 * Publishes trending songs to the view model as Success, grouped in threes.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

class GlobalTrendingCollect(private val viewModel: HomeApiViewModel) : suspend (List<MusicData>) -> Unit {
    override suspend fun invoke(list: List<MusicData>) {
        // Seven songs become groups of 3, 3 and 1.
        viewModel.topGlobalTrendingSongs = DataResponse.Success(list.chunked(3))
    }
}
