/*
 * Turns a fetched LastFMArtist into the image state, then starts the follow-up loads for that
 * artist.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.lastfm.LastFMArtist

internal suspend fun ArtistsViewModel.artistsInfoLoaded(it: LastFMArtist?) {
    // A null artist still gives Success with an empty string, not Error.
    artistsImage = DataResponse.Success(it?.hdImage() ?: "")
    // The follow-up calls are made only for a non-null artist, in this order.
    it?.apply {
        searchImg(it, true)
        artistsDesc(it)
        artistsEvents(it)
        topSongs(it)
    }
}
