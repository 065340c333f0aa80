/*
 * Fetches songs for every artist in parallel on the IO dispatcher, with each coroutine appending
 * into the same list.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun YoutubeAPIImpl.fetchArtistSongs(
    artists: List<String>,
    list: MutableList<MusicData>
) = withContext(Dispatchers.IO) {
    // awaitAll suspends until every fetch ends, so the list is complete on return, ordered by
    // completion.
    artists.map { artist ->
        async(Dispatchers.IO) {
            addArtistSongs(artist, list)
        }
    }.awaitAll()
}
