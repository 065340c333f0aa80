/*
 * Records a failed recommended video load by replacing recommendedVideo with an APIResponse.Error
 * carrying the throwable.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

fun HomeViewModel.recommendedVideoError(
    it: FlowCollector<List<ZeneMusicDataItems?>?>,
    error: Throwable
) {
    recommendedVideo = APIResponse.Error(error)
}
