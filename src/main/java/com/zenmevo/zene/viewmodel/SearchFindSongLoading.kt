/*
 * Sets searchFindSong to Loading, and its FlowCollector receiver lets a flow's onStart block call
 * it.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneSearchData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ZeneSearchData>.setSearchFindSongLoading(
    viewModel: ZeneViewModel
) {
    viewModel.searchFindSong = APIResponse.Loading
}
