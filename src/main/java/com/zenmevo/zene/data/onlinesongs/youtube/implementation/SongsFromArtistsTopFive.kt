/*
 * Builds the songs-for-you flow from a cache file plus a parallel fetch of each artist's songs,
 * and rewrites that cache whenever the fetch returns anything.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.onlinesongs.cache.responseCache
import com.zenmevo.zene.data.onlinesongs.cache.writeToCacheFile
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.TopSuggestMusicData
import com.zenmevo.zene.domain.toTxtCache
import kotlinx.coroutines.flow.flow

// Emits the cached songs first, then the freshly fetched ones.
internal fun YoutubeAPIImpl.songFromArtistsTopFive(
    artists: List<String>
) = flow {
    // If the cache is absent or empty, nothing is emitted here, so collectors may see only the
    // fetched list.
    responseCache(
        CacheFiles.songsForYouCache,
        TopSuggestMusicData::class.java
    )?.takeIf { it.list.isNotEmpty() }?.let {
        emit(it.list)
    }

    val list = mutableListOf<MusicData>()
    fetchArtistSongs(artists, list)

    // An empty fetch leaves the old cache file unchanged.
    if (list.isNotEmpty()) {
        toTxtCache(
            TopSuggestMusicData(
                lastUpdate = System.currentTimeMillis(),
                pList = artists,
                list = list.shuffled()
            )
        )?.let {
            writeToCacheFile(CacheFiles.songsForYouCache, it)
        }
    }

    // This list is shuffled separately from the cached copy, and distinct drops entries equal to
    // earlier ones.
    emit(list.shuffled().distinct())
}
