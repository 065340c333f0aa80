/*
 * Sets songsYouMayLike to Loading, the same state showSongsYouMayLikeLoading sets.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal fun RoomDbViewModel.showSongsYouMayLikeArtistsLoading() {
    songsYouMayLike = DataResponse.Loading
}
