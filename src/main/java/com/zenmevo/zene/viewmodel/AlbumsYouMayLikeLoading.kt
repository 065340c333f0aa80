/*
 * Sets albumsYouMayLike to Loading only when it is Empty, so earlier results or errors stay in
 * place during a reload.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

fun RoomDbViewModel.albumsYouMayLikeLoading(
    it: FlowCollector<List<MusicData>>
) {
    if (albumsYouMayLike == DataResponse.Empty) {
        albumsYouMayLike = DataResponse.Loading
    }
}
