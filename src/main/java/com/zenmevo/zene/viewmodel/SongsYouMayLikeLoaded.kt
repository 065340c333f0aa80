/*
 * Passes the songs to albumsYouMayLike first, then publishes them as a Success response.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

internal fun RoomDbViewModel.showSongsYouMayLike(data: List<MusicData>) {
    albumsYouMayLike(data)
    songsYouMayLike = DataResponse.Success(data)
}
