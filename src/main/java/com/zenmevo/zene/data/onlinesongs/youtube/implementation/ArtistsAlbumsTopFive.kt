/*
 * Fetches album suggestions for a list of artist names and emits them to the given collector,
 * reusing a cached result when it was built for the same names. Otherwise it runs one YouTube
 * Music search per artist in parallel on the IO dispatcher. It keeps only results marked as albums
 * and gathers them into one shared list. The list is shuffled, written back to the albums cache
 * with the names that produced it, and then emitted.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.cache.responseCache
import com.zenmevo.zene.data.onlinesongs.cache.writeToCacheFile
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.data.utils.YoutubeAPI
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.TopSuggestMusicData
import com.zenmevo.zene.domain.toTxtCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun YoutubeAPIImpl.artistsAlbumsTopFive(
    names: List<String>, emit: FlowCollector<List<MusicData>>
) {
    // A cache built for an equal name list (same names, same order) is emitted as is. An empty
    // name list also reuses whatever is cached. With no cache, an empty list goes on to produce
    // and emit an empty result.
    responseCache(CacheFiles.albumsForYouCache, TopSuggestMusicData::class.java)?.let { d ->
        if (d.pList == names || names.isEmpty()) {
            emit.emit(d.list)
            return
        }
    }

    val ip = DataStorageManager.userIpDetails.first()
    val apiKey = remoteConfig.allApiKeys()?.music ?: ""
    val albumsList = mutableListOf<MusicData>()

    // awaitAll waits for every search, so the list is complete before shuffling. A failure in any
    // search propagates out, and then nothing is cached or emitted.
    withContext(Dispatchers.IO) {
        names.map { artistName ->
            async(Dispatchers.IO) {
                // Blank names add nothing and make no request.
                if (artistName.trim().isEmpty()) return@async

                val data = YoutubeAPI.ytMusicArtistsAlbumsJsonBody(ip, artistName)
                val resp =
                    youtubeMusicAPI.youtubeSearchAllSongsResponse(data, apiKey)

                // Every level of the response is nullable, so a missing tab, section or shelf just
                // yields no albums.
                resp.contents?.tabbedSearchResultsRenderer?.tabs?.forEach { e ->
                    e?.tabRenderer?.content?.sectionListRenderer?.contents?.forEach { f ->
                        f?.musicShelfRenderer?.contents?.forEachIndexed { index, g ->
                            // only the first three entries of each shelf are considered
                            if (index > 2) return@forEachIndexed

                            val tn = g?.musicResponsiveListItemRenderer?.thumbnail
                                ?.musicThumbnailRenderer?.thumbnail?.thumbnailURL()
                            val title = g?.theName()
                            val albumArtist = g?.artists
                            var isAlbum = false

                            // An entry counts as an album only if some run of its flex columns,
                            // lowercased, equals exactly "album".
                            g?.musicResponsiveListItemRenderer?.flexColumns?.forEach { h ->
                                h?.musicResponsiveListItemFlexColumnRenderer?.text?.runs?.forEach { i ->
                                    val p = i?.text?.lowercase()
                                    if (p == "album") isAlbum = true
                                }
                            }

                            val mId =
                                g?.musicResponsiveListItemRenderer?.navigationEndpoint?.browseEndpoint?.browseId

                            // Thumbnail, artists and id may be null, but a blank title drops the
                            // entry.
                            if (isAlbum && title != null && title.trim().isNotEmpty()) {
                                // the searches run in parallel, so the list is shared under a lock
                                synchronized(albumsList) {
                                    albumsList.add(
                                        MusicData(
                                            tn, title, albumArtist, mId, MusicType.ALBUMS
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }.awaitAll()
    }

    // Shuffling keeps albums from one artist from appearing in artist order.
    albumsList.shuffle()
    albumsList.shuffle()
    albumsList.shuffle()

    // If serialization yields null, nothing is cached, yet the fresh list is still emitted.
    TopSuggestMusicData(System.currentTimeMillis(), names, albumsList).toTxtCache()
        ?.let { writeToCacheFile(CacheFiles.albumsForYouCache, it) }
    emit.emit(albumsList)
}
