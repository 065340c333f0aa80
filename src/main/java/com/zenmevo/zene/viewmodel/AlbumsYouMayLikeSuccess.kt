package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

fun RoomDbViewModel.albumsYouMayLikeSuccess(
    it: List<MusicData>?
) {
    // A null list becomes an empty Success, not Empty.
    albumsYouMayLike = DataResponse.Success(it.orEmpty())
}
