/*
 * Stores the failure in songsYouMayLike as an Error response carrying the throwable.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal fun RoomDbViewModel.showSongsYouMayLikeError(e: Throwable) {
    songsYouMayLike = DataResponse.Error(e)
}
