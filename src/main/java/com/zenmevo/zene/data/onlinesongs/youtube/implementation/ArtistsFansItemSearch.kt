/*
 * Emits fan data for a list of artist names, serving it from a cache file when possible and
 * otherwise rebuilding it. A rebuild reads the user's IP details and the music API key, then runs
 * artistsFansItemSearchSongs on the IO dispatcher with an empty list for it to fill, caches that
 * list and emits it.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.cache.responseCache
import com.zenmevo.zene.data.onlinesongs.cache.writeToCacheFile
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.domain.ArtistsFanData
import com.zenmevo.zene.domain.ArtistsFanDataCache
import com.zenmevo.zene.domain.toTxtCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<List<ArtistsFanData>>.artistsFansItemSearch(
    artists: List<String>, impl: YoutubeAPIImpl
) {
    val cacheData = responseCache(
        CacheFiles.artistsFanWithSongsCache, ArtistsFanDataCache::class.java
    )
    // A hit needs the same names in the same order, so a request for [A, B] misses a cache stored
    // for [B, A].
    if (cacheData != null && cacheData.aList == artists) {
        emit(cacheData.list)
        return
    }

    val list = mutableListOf<ArtistsFanData>()
    val ip = DataStorageManager.userIpDetails.first()
    val musicKey = impl.remoteConfig.allApiKeys()?.music.orEmpty()
    withContext((Dispatchers.IO)) { artistsFansItemSearchSongs(artists, impl, ip, musicKey, list) }
    // The cache write is skipped when serialization gives null, but the list is still emitted.
    ArtistsFanDataCache(artists, list).toTxtCache()?.let {
        writeToCacheFile(CacheFiles.artistsFanWithSongsCache, it)
    }
    emit(list)
}
