/*
 * Publishes a fetched list of music items to the view model's songsYouMayLike state as a success.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

class SongYouMayLikeArtistsCollector(private val viewModel: RoomDbViewModel) {
    fun collect(list: List<MusicData>) {
        viewModel.songsYouMayLike = DataResponse.Success(list)
    }
}
