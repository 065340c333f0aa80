/*
 * Marks artistsInfo as Loading when a request starts, overwriting any Success or Error it held
 * before.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneArtistsInfoResponse
import kotlinx.coroutines.flow.FlowCollector

private fun ZeneViewModel.artistsInfoLoading(collect: FlowCollector<ZeneArtistsInfoResponse>) {
    artistsInfo = APIResponse.Loading
}
