/*
 * Serves a shuffled list of video entries for a mood query, preferring a cached copy and otherwise
 * building one from a search request. The cache file name comes from the lowercased query, so
 * queries differing only in case share one entry. A fresh list is shuffled, written to that cache
 * and then emitted. Each path emits exactly once.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.cache.responseCache
import com.zenmevo.zene.data.onlinesongs.cache.returnFromCache8Hours
import com.zenmevo.zene.data.onlinesongs.cache.writeToCacheFile
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.data.utils.YoutubeAPI
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicDataCache
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.toTxtCache
import com.zenmevo.zene.presenter.util.UiUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<List<MusicData>>.emitMoodPlaylists(
    impl: YoutubeAPIImpl,
    query: String,
) {
    // The cached list is used only when returnFromCache8Hours accepts its cacheTime and it is
    // non-empty; an empty cached list falls through to a fresh request.
    val cacheResponse =
        responseCache(CacheFiles.moodPlaylistsCache(query.lowercase()), MusicDataCache::class.java)
    if (cacheResponse != null) {
        if (returnFromCache8Hours(cacheResponse.cacheTime) && cacheResponse.list.isNotEmpty()) {
            emit(cacheResponse.list)
            return
        }
    }

    val list = arrayListOf<MusicData>()
    val jsonBody = YoutubeAPI.ytArtistsPlaylistJsonBody(
        DataStorageManager.userIpDetails.first(),
        query
    )
    // When remote config gives no key, an empty string is sent as the key. Only the first
    // section's items are read.
    val data = impl.youtubeAPI.youtubeSearchResponse(jsonBody, impl.remoteConfig.allApiKeys()?.yt ?: "")?.contents?.twoColumnSearchResultsRenderer
        ?.primaryContents?.sectionListRenderer?.contents?.first()?.itemSectionRenderer?.contents

    data?.forEach { dat ->
        val videoId =
            dat?.videoRenderer?.videoId ?: return@forEach
        val thumb =
            dat.videoRenderer?.thumbnailURL() ?: ""
        list.add(
            MusicData(
                name = UiUtils.toCapitalFirst(query),
                artists = "The Video is Playing",
                thumbnail = thumb,
                songId = videoId,
                type = MusicType.VIDEO
            )
        )
    }

    // The list is shuffled before caching, so a later cache hit returns this same order.
    list.shuffle()
    val dataToWriteCache = list.toTxtCache()
    // When toTxtCache gives null, nothing is written, but the list is still emitted.
    if (dataToWriteCache != null) {
        writeToCacheFile(
            cacheFileName = CacheFiles.moodPlaylistsCache(query.lowercase()),
            dataToWriteCache
        )
    }
    emit(list)
}
