/*
 * Looks up lyrics for the playing song. LRCLIB's search is tried first for time-synced lyrics;
 * when none come back, the Genius search and song page are scraped for plain lyrics. Both paths
 * run on the IO dispatcher and emit one GeniusLyricsWithInfo, whose last argument tells synced
 * lyrics from plain ones.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.jsoupResponseData
import com.zenmevo.zene.data.utils.gsonBuilder
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.domain.subtitles.GeniusLyricsWithInfo
import com.zenmevo.zene.domain.subtitles.GeniusSearchResponse
import com.zenmevo.zene.domain.subtitles.LrcLibLyrics
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jsoup.Jsoup

class SubtitlesScrapsImpl @Inject constructor() : SubtitlesScrapsImplInterface {

    private fun String.encode() = URLEncoder.encode(trim(), "UTF-8")

    /**
     * Only the first credited artist goes into searches: both "A, B" and "A & B" give "A".
     */
    private fun MusicPlayerList.firstArtist() = artists?.substringBefore(",")?.substringBefore("&")?.trim().orEmpty()

    /**
     * Timed lyrics from LRCLIB; without them, the plain lyrics of Genius.
     */
    override suspend fun searchSubtitles(data: MusicPlayerList): Flow<GeniusLyricsWithInfo?> = flow {
        val url = "$LRCLIB/api/search?track_name=${data.songName.orEmpty().encode()}" +
                "&artist_name=${data.firstArtist().encode()}"
        // A failed fetch gives null and falls through to Genius. The first result with non-blank
        // syncedLyrics wins, so matches that have only plain lyrics are passed over.
        val found = jsoupResponseData(url)?.let {
            gsonBuilder.fromJson(it, Array<LrcLibLyrics>::class.java)
        }?.firstOrNull { !it.syncedLyrics.isNullOrBlank() }

        if (found != null)
            // The !! holds because found was chosen for its non-blank syncedLyrics.
            emit(GeniusLyricsWithInfo(data.songID, found.syncedLyrics!!, "$LRCLIB/api/get/${found.id}", true))
        else emitAll(searchSubtitlesOnGenius(data))
    }.flowOn(Dispatchers.IO)

    /**
     * The lyrics of the first song Genius finds, one "[Section]" header before each part; null
     * when Genius finds no song or its page has no lyrics.
     */
    override suspend fun searchSubtitlesOnGenius(data: MusicPlayerList): Flow<GeniusLyricsWithInfo?> =
        flow {
            val q = "${data.songName.orEmpty()} ${data.firstArtist()}".encode()
            val search = jsoupResponseData("$GENIUS/api/search/song?page=1&q=$q")?.let {
                gsonBuilder.fromJson(it, GeniusSearchResponse::class.java)
            }
            // Hits from all sections are flattened, and the first song hit with a URL is used.
            val songUrl = search?.response?.sections.orEmpty().flatMap { it?.hits.orEmpty() }
                .firstOrNull { it?.type == "song" && it.result?.url != null }?.result?.url
            if (songUrl == null) {
                emit(null)
                return@flow
            }

            // Unlike the search, a failed page fetch throws through the !! to the collector.
            val page = Jsoup.parse(jsoupResponseData(songUrl)!!)
            // The lyrics are split over several containers, with <br> (a line break in wholeText)
            // between lines.
            val lyrics = page.select("div[data-lyrics-container=true]").joinToString("\n") {
                it.wholeText()
            }.trim()
            // A page whose lyric containers are missing or empty gives null.
            emit(if (lyrics.isEmpty()) null else GeniusLyricsWithInfo(data.songID, lyrics, songUrl, false))
        }.flowOn(Dispatchers.IO)

    companion object {
        const val LRCLIB = "https://lrclib.net"
        const val GENIUS = "https://genius.com"
    }
}
