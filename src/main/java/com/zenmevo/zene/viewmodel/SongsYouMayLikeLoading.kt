/*
 * Sets songsYouMayLike to Loading, replacing any earlier Success or Error value.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal fun RoomDbViewModel.showSongsYouMayLikeLoading() {
    songsYouMayLike = DataResponse.Loading
}
