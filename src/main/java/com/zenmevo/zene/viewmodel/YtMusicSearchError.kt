/*
 * Replaces ytMusicSearch with an Error holding the throwable from the failed search.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal fun HomeApiViewModel.onYtMusicSearchError(error: Throwable) {
    ytMusicSearch = DataResponse.Error(error)
}
