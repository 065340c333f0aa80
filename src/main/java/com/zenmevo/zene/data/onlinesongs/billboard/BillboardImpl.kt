/*
 * Builds the Billboard chart list: scrapes the Hot 100 page with Jsoup, then looks up every entry
 * on YouTube Music in parallel and emits the matches as one list on the IO dispatcher.
 */
package com.zenmevo.zene.data.onlinesongs.billboard

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.jsoupResponseData
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.domain.MusicDataWithArtists
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jsoup.Jsoup

class BillboardImpl @Inject constructor(
    private val youtubeAPI: YoutubeAPIImplInterface
) : BillboardImplInterface {

    /**
     * Reads the first entries of the chart page (title, then the artists credit next to it) and
     * looks each up on YouTube Music, in chart order; entries with no match are left out.
     */
    override suspend fun mostPlayingSongs(): Flow<List<MusicDataWithArtists>> = flow {
        // A failed fetch gives null here, and the !! throws to the flow's collector instead of
        // emitting an empty list.
        val doc = Jsoup.parse(jsoupResponseData(HOT_100_URL)!!)
        // Blank titles are dropped before take(TOP), so up to ten non-blank entries remain. The
        // artists text is the title's next sibling and may be null.
        val entries = doc.select("li.o-chart-results-list__item h3#title-of-a-story").map {
            it.text().trim() to it.nextElementSibling()?.text()?.trim()
        }.filter { it.first.isNotEmpty() }.take(TOP)

        val list = coroutineScope {
            // awaitAll keeps the entries in order, and a search that throws becomes null for that
            // entry alone rather than cancelling the others.
            entries.map { (title, artists) ->
                async {
                    val music = try {
                        youtubeAPI.musicInfoSearch("$title - ${artists.orEmpty()}").firstOrNull()
                    } catch (e: Exception) {
                        null
                    }
                    music?.let { MusicDataWithArtists(it, artists) }
                }
            }.awaitAll().filterNotNull()
        }
        emit(list)
    }.flowOn(Dispatchers.IO)

    companion object {
        const val HOT_100_URL = "https://www.billboard.com/charts/hot-100/"
        const val TOP = 10
    }
}
