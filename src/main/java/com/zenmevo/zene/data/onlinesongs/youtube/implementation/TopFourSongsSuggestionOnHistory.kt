/*
 * Emits suggested songs for the given song ids. When the cached result was built for the same ids,
 * it is reused. Otherwise a fresh list is built, shuffled, cached together with the ids and
 * timestamp, then emitted.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.cache.responseCache
import com.zenmevo.zene.data.onlinesongs.cache.writeToCacheFile
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.TopSuggestMusicData
import com.zenmevo.zene.domain.toTxtCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal fun YoutubeAPIImpl.topFourSongsSuggestionOnHistory(songIds: List<String>): Flow<List<MusicData>> =
    flow {
        val data = responseCache(CacheFiles.songsForYouCache, TopSuggestMusicData::class.java)
        // A cache hit needs the same ids in the same order, because list equality compares element
        // by element.
        if (data != null && data.pList == songIds) {
            emit(data.list)
        } else {
            val list = ArrayList<MusicData>()
            val response = DataStorageManager.userIpDetails.first()
            val music = remoteConfig.allApiKeys()?.music.orEmpty()

            // The body fills list in place on the IO dispatcher, and list is read only after this
            // block returns.
            withContext(Dispatchers.IO) {
                topFourSongsSuggestionOnHistoryBody(songIds, this@topFourSongsSuggestionOnHistory, response, music, list)
            }

            list.shuffle()
            // If toTxtCache gives null, nothing is written, but the list is still emitted.
            TopSuggestMusicData(System.currentTimeMillis(), songIds, list).toTxtCache()?.let {
                writeToCacheFile(CacheFiles.songsForYouCache, it)
            }
            emit(list)
        }
    }
