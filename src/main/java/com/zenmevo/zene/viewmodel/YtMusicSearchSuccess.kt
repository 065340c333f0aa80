/*
 * Wraps one MusicData search result, not a list, in Success for ytMusicSearch.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

internal fun HomeApiViewModel.onYtMusicSearchLoaded(search: MusicData) {
    ytMusicSearch = DataResponse.Success(search)
}
