/*
 * Stores the search's artist list in topArtistsSelect as Success, leaving topCountryArtists
 * untouched.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

internal fun HomeApiViewModel.onTopArtistsSearchLoaded(artists: List<MusicData>) {
    topArtistsSelect = DataResponse.Success(artists)
}
