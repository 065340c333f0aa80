/*
 * Pulls the video titles out of a YouTube playlist page without an API call. ytReleaseItems
 * fetches the page, cuts out the embedded initial-data JSON and parses it. collectTitles walks
 * that tree depth-first, adding titles to one shared list in document order. runCatching stops on
 * the first exception and keeps whatever titles were found before it.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.jsoupResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class YoutubeScrapsImpl @Inject constructor() : YoutubeScrapInterface {

    /**
     * The page's data sits in its script "var ytInitialData = {...};"; every playlistVideoRenderer
     * in it is a video. A page that can't be fetched or read gives an empty list.
     */
    override suspend fun ytReleaseItems(n: String): Flow<List<String>> = flow {
        val page = jsoupResponseData("https://www.youtube.com/playlist?list=$n")
        // A page without the marker becomes an empty string, which the check below skips. If the
        // closing marker is missing, substringBefore keeps the whole rest of the page.
        val json = page?.substringAfter("var ytInitialData = ", "")?.substringBefore(";</script>")
        val titles = mutableListOf<String>()
        if (!json.isNullOrEmpty()) runCatching { collectTitles(JsonParser.parseString(json), titles) }
        emit(titles)
    }.flowOn(Dispatchers.IO)

    private fun collectTitles(e: JsonElement, titles: MutableList<String>) {
        when {
            e.isJsonArray -> e.asJsonArray.forEach { collectTitles(it, titles) }
            // A renderer's subtree is not searched further, and only the first run of its title is
            // taken.
            e.isJsonObject -> e.asJsonObject.entrySet().forEach { (k, v) ->
                if (k == "playlistVideoRenderer" && v.isJsonObject) {
                    v.asJsonObject.getAsJsonObject("title")?.getAsJsonArray("runs")?.firstOrNull()
                        ?.asJsonObject?.get("text")?.asString?.let { titles.add(it) }
                } else collectTitles(v, titles)
            }
        }
    }
}
