/*
 * Replaces the view model's songsYouMayLike state with an error carrying the given throwable.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

class SongYouMayLikeArtistsErrorHandler(private val viewModel: RoomDbViewModel) {
    fun handle(e: Throwable) {
        viewModel.songsYouMayLike = DataResponse.Error(e)
    }
}
