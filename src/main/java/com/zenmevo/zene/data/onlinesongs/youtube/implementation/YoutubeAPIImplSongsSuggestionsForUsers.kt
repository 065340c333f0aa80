/*
 * Emits song suggestions for the given song ids once, reusing the file cache when it was built for
 * the same ids. Otherwise it runs one songSuggestion call per id concurrently, passing each the
 * same three lists, then caches and emits the combined result.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.cache.responseCache
import com.zenmevo.zene.data.onlinesongs.cache.writeToCacheFile
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.SongsSuggestionsData
import com.zenmevo.zene.domain.toTxtCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal fun YoutubeAPIImpl.songsSuggestionsForUsers(sId: List<String>) = flow {
    val upNext = mutableListOf<MusicData>()
    val relatedSongs = mutableListOf<MusicData>()
    val otherArtistSongs = mutableListOf<MusicData>()
    val cacheResp = responseCache(CacheFiles.suggestionYouMayLikeCache, SongsSuggestionsData::class.java)

    // Cached suggestions are reused only when they were built for the same song ids
    if (cacheResp != null && cacheResp.cacheSId == sId) {
        emit(cacheResp)
        return@flow
    }

    // first() reads the stored IP details once instead of following later updates.
    val userIpResponse = DataStorageManager.userIpDetails.first()
    val music = remoteConfig.allApiKeys()?.music.orEmpty()

    // Every async call is awaited before withContext returns, so all calls finish before the lists
    // are packaged.
    withContext(Dispatchers.IO) {
        sId.map {
            async { songSuggestion(it, this@songsSuggestionsForUsers, userIpResponse, music, upNext, relatedSongs, otherArtistSongs) }
        }.map { it.await() }
    }

    val data = SongsSuggestionsData(sId, upNext, relatedSongs, otherArtistSongs)
    // When toTxtCache returns null the cache write is skipped, but the data is still emitted.
    toTxtCache(data)?.let {
        CacheFiles.suggestionYouMayLikeCache.writeToCacheFile(it)
    }

    emit(data)
}
