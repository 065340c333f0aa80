/*
 * Replaces topCountryArtists with an Error wrapping the failed fetch's throwable.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal fun HomeApiViewModel.onTopArtistsError(error: Throwable) {
    topCountryArtists = DataResponse.Error(error)
}
