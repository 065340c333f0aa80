/*
 * Records a failed artists-data load by replacing artistsData with an Error that holds the
 * throwable; the collector is left untouched.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneArtistsDataResponse
import kotlinx.coroutines.flow.FlowCollector

private fun ZeneViewModel.artistsDataError(collect: FlowCollector<ZeneArtistsDataResponse>, t: Throwable) {
    artistsData = APIResponse.Error(t)
}
