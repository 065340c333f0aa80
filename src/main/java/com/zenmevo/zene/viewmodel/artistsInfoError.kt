/*
 * Records a failed artists-info load by replacing artistsInfo with an Error that holds the
 * throwable.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneArtistsInfoResponse
import kotlinx.coroutines.flow.FlowCollector

private fun ZeneViewModel.artistsInfoError(collect: FlowCollector<ZeneArtistsInfoResponse>, t: Throwable) {
    artistsInfo = APIResponse.Error(t)
}
