/*
 * Builds the list of top artists by scraping artist names from a listeners chart page and adding
 * Last.fm data to each one. The flow parses the page with Jsoup and keeps up to TOP non-blank
 * names from the chart table. It then runs one Last.fm lookup per name at the same time and emits
 * the results as one list, in chart order, on Dispatchers.IO.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.jsoupResponseData
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.lastfm.toMusicData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jsoup.Jsoup

class TopArtistsPlaylistsScrapsImpl @Inject constructor(
    private val lastFM: LastFMImplInterface
) : TopArtistsPlaylistsScrapsInterface {

    /**
     * Reads the artists of the monthly-listeners chart, in chart order, and looks each up on
     * Last.fm for its image; one Last.fm doesn't know keeps just its name.
     */
    override suspend fun topArtists(): Flow<List<MusicData>> = flow {
        val doc = Jsoup.parse(jsoupResponseData(TOP_ARTISTS_URL)!!)
        // Blank names are filtered out before take, so they don't use up slots: with 22 names and
        // 3 blank cells, the first 20 of the 22 are kept.
        val names = doc.select("table tbody tr td.text a").map { it.text().trim() }
            .filter { it.isNotEmpty() }.take(TOP)
        val list = coroutineScope {
            names.map { name ->
                async {
                    // The elvis covers the whole try, so a thrown lookup and a null match both
                    // fall back to the item built from the name alone.
                    try {
                        lastFM.artistsUsername(name).first()?.toMusicData()
                    } catch (e: Exception) {
                        null
                    } ?: MusicData(null, name, name, name, MusicType.ARTISTS)
                }
            }.awaitAll()
        }
        emit(list)
    }.flowOn(Dispatchers.IO)

    companion object {
        const val TOP_ARTISTS_URL = "https://kworb.net/spotify/listeners.html"
        const val TOP = 20
    }
}
