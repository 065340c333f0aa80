/*
 * Marks artistsData as Loading when a request starts, overwriting any Success or Error it held
 * before.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneArtistsDataResponse
import kotlinx.coroutines.flow.FlowCollector

private fun ZeneViewModel.artistsDataLoading(collect: FlowCollector<ZeneArtistsDataResponse>) {
    artistsData = APIResponse.Loading
}
