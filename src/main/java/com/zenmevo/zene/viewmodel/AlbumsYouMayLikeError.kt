/*
 * Replaces whatever albumsYouMayLike held with an Error that wraps the exception the flow threw.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

fun RoomDbViewModel.albumsYouMayLikeError(
    it: FlowCollector<List<MusicData>>,
    e: Throwable
) {
    albumsYouMayLike = DataResponse.Error(e)
}
