/*
 * Looks up a query through the YouTube Music search and turns the first item of a "songs" shelf
 * into a MusicData. It returns null when the query is empty after cleanup, when no songs shelf
 * exists, or when any step throws.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.utils.YoutubeAPI
import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType

suspend fun musicInfoSearchTask(
    q: String, impl: YoutubeAPIImpl, ip: IpJsonResponse, key: String
): MusicData? {
    var musicData: MusicData? = null
    try {
        // Trimming runs before "teaser" is removed, so "  Song Teaser " becomes "song " and keeps
        // its trailing space.
        val newVideoId = q.trim().lowercase().replace("teaser", "")
        if (newVideoId.isEmpty()) return musicData

        if (newVideoId.isEmpty()) return null
        val res = impl.youtubeMusicAPI.youtubeSearchResponse(
            YoutubeAPI.ytMusicMainSearchJsonBody(ip, newVideoId), key
        )
        val contents = res.contents
        // first() throws on an empty tab list, and the catch below turns that into a null result.
        val tabsList = contents?.tabbedSearchResultsRenderer?.tabs?.first()
        val sectionList = tabsList?.tabRenderer?.content?.sectionListRenderer?.contents
        // The last "songs" shelf in the results wins
        sectionList?.forEach { sql ->
            val resTitle =
                sql?.musicShelfRenderer?.title?.runs?.first()?.text?.lowercase() ?: return@forEach
            if (resTitle == "songs") {
                // Name and songId are the two halves of the pair returned by names(), and a
                // missing thumbnail URL becomes an empty string.
                musicData = MusicData(
                    thumbnail = sql.musicShelfRenderer?.contents?.first()?.musicResponsiveListItemRenderer?.thumbnail?.musicThumbnailRenderer?.thumbnail?.thumbnailURL()
                        ?: "",
                    name = sql.musicShelfRenderer?.contents?.first()?.musicResponsiveListItemRenderer?.names()?.first,
                    artists = sql.musicShelfRenderer?.artists,
                    songId = sql.musicShelfRenderer?.contents?.first()?.musicResponsiveListItemRenderer?.names()?.second,
                    type = MusicType.MUSIC
                )
            }
        }
        return musicData
    } catch (e: Exception) {
        return null
    }
}
