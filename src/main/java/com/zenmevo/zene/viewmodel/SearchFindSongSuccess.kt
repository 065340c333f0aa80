package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneSearchData

internal suspend fun setSearchFindSongSuccess(
    viewModel: ZeneViewModel,
    data: ZeneSearchData
) {
    // Only the first song is kept; nothing is set if songs is empty.
    val firstSong = data.songs.firstOrNull() ?: return
    viewModel.searchFindSong = APIResponse.Success(firstSong)
}
