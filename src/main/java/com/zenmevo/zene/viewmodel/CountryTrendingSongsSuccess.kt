/*
 * On success, passes the country trending songs list to the view model's topArtists first and then
 * stores it as a success state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

class CountryTrendingSongsSuccess(
    private val viewModel: HomeApiViewModel
) {
    suspend operator fun invoke(list: List<MusicData>) {
        viewModel.topArtists(list)
        viewModel.topCountryTrendingSongs = DataResponse.Success(list)
    }
}
