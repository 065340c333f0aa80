/*
 * Stores loaded artists in topCountryArtists as Success, the counterpart of onTopArtistsError.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

internal fun HomeApiViewModel.onTopArtistsLoaded(artists: List<MusicData>) {
    topCountryArtists = DataResponse.Success(artists)
}
