/*
 * Marks the recommended video as loading by passing APIResponse.Loading to the home view model's
 * recommended video setter.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

class RecommendedVideoLoading (private val viewModel: HomeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<ZeneMusicDataItems>>) {
        viewModel.setRecommendedVideo(APIResponse.Loading)
    }
}
