package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal suspend fun ArtistsViewModel.artistsDescSuccess(it: String?) {
    // A null description still counts as Success (an empty one), not as Error or Loading.
    artistsDesc = DataResponse.Success(it ?: "")
}
