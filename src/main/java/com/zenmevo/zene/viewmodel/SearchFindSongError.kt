/*
 * Records a failed song search in searchFindSong as an Error that holds the thrown cause.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneSearchData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ZeneSearchData>.setSearchFindSongError(
    viewModel: ZeneViewModel,
    e: Throwable
) {
    viewModel.searchFindSong = APIResponse.Error(e)
}
