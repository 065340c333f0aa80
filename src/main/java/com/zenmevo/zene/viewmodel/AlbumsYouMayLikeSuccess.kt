package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

fun RoomDbViewModel.albumsYouMayLikeSuccess(
    it: List<MusicData>?
) {
    // A null list is still wrapped as Success, not mapped to Empty.
    albumsYouMayLike = DataResponse.Success(it)
}
