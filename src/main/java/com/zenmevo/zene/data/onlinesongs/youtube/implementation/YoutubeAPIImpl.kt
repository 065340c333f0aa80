package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.utils.YoutubeAPI
import com.zenmevo.zene.domain.ArtistsFanData
import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.utils.Utils.printStack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Starts one IO job per name and waits for all of them. Results land in musicList, and the
 * returned list holds only Units.
 */
internal suspend fun CoroutineScope.searchArtistsFans(
    impl: YoutubeAPIImpl,
    artistslist: List<String>,
    ip: IpJsonResponse,
    key: String,
    musicList: MutableList<ArtistsFanData>,
) = artistslist.map {
    async(Dispatchers.IO) {
        // Blank names are skipped before any request is made.
        if (it.trim().isEmpty()) return@async
        try {
            val req = YoutubeAPI.ytMusicArtistsSearchJsonBody(ip, it)
            val res = impl.youtubeMusicAPI.youtubeSearchResponse(req, key)

            var artistsInfo: Pair<String?, String?> = Pair(null, null)
            res.contents
                ?.tabbedSearchResultsRenderer
                ?.tabs?.first()
                ?.tabRenderer
                ?.content
                ?.sectionListRenderer
                ?.contents?.forEachIndexed { index, content ->
                    // only the first shelf is looked at for an artists result
                    when (index) {
                        0 -> {
                            content?.musicShelfRenderer?.let {
                                if (it.title?.runs?.first()?.text?.
                                    lowercase() == "artists") {
                                    val img = it.contents?.first()?.musicResponsiveListItemRenderer
                                        ?.thumbnail?.musicThumbnailRenderer?.
                                        thumbnail?.thumbnailURL()
                                    it.artistsNoCheck?.let { name -> artistsInfo = name to img }
                                }
                            }
                        }

                        else -> {}
                    }
                }
            // If the first shelf is not titled "artists", this name adds nothing.
            val artists = artistsInfo.first ?: return@async

            val list = mutableListOf<MusicData>()
            // The song search uses the artist name found by the first search, not the raw input.
            val moreMusicList = YoutubeAPI.ytMusicSearchAllSongsJsonBody(ip, artists)
            val moreMusicRes = impl.youtubeMusicAPI.youtubeSearchAllSongsResponse(moreMusicList, key)

            moreMusicRes.contents
                ?.tabbedSearchResultsRenderer
                ?.tabs?.first()
                ?.tabRenderer
                ?.content
                ?.sectionListRenderer
                ?.contents?.forEach {
                    it?.musicShelfRenderer?.contents?.forEach { musics ->
                        val thumbnail = musics?.musicResponsiveListItemRenderer?.
                            thumbnail?.musicThumbnailRenderer?.
                            thumbnail?.thumbnailURL()
                        val names = musics?.musicResponsiveListItemRenderer?.names()
                        list.add(
                            MusicData(
                                thumbnail ?: "",
                                names?.first,
                                musics?.artists,
                                names?.second,
                                MusicType.MUSIC
                            )
                        )
                    }
                }
            // Only one entry is kept per artist, compared without case. Whichever job reaches this
            // point first wins, even though its songs were already fetched.
            if (musicList.any { it.artistsName.lowercase() == artists.lowercase() }) {
                return@async
            }
            musicList += ArtistsFanData(
                artistsName = artists,
                artistsImage = artistsInfo.second ?: "",
                artistsSongs = list,
            )
        } catch (e: Exception) {
            // An exception only drops this name. That includes first() on an empty list, which
            // throws rather than giving null. The other jobs keep running.
            e.printStack()
        }
    }
}.awaitAll()
