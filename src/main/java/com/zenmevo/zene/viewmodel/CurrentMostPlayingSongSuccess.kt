/*
 * Stores the received list of most playing songs, with their artists, on the view model as a
 * success state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicDataWithArtists

class CurrentMostPlayingSongSuccess(
    private val viewModel: HomeApiViewModel
) {
    suspend operator fun invoke(list: List<MusicDataWithArtists>) {
        viewModel.mostPlayingSong = DataResponse.Success(list)
    }
}
