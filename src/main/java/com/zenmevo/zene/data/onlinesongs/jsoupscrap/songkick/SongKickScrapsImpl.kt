package com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.jsoupResponseData
import com.zenmevo.zene.data.utils.gsonBuilder
import com.zenmevo.zene.domain.ArtistsEvents
import com.zenmevo.zene.domain.songkick.SongKickEvent
import java.net.URLEncoder
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jsoup.Jsoup

class SongKickScrapsImpl @Inject constructor() : SongKickScrapsImplInterface {

    /**
     * Finds the artist with SongKick's search, then reads the events its calendar page embeds as
     * schema.org MusicEvent data. An artist SongKick doesn't know gives an empty list.
     */
    override suspend fun artistsEvents(artistName: String): Flow<ArrayList<ArtistsEvents>> = flow {
        val list = ArrayList<ArtistsEvents>()
        val q = URLEncoder.encode(artistName.trim(), "UTF-8")
        val search = Jsoup.parse(jsoupResponseData("$BASE/search?page=1&per_page=10&query=$q&type=artists")!!)
        val href = search.selectFirst("li.artist a[href*=/artists/]")?.attr("href")
        if (href == null) {
            emit(list)
            return@flow
        }

        val calendar = Jsoup.parse(jsoupResponseData("$BASE${href.substringBefore("?")}/calendar")!!)
        calendar.select("script[type=application/ld+json]").forEach { script ->
            val json = script.data().trim()
            // A script holds one object or an array of them; one that doesn't parse is skipped.
            val events = try {
                if (json.startsWith("[")) gsonBuilder.fromJson(json, Array<SongKickEvent>::class.java).toList()
                else listOf(gsonBuilder.fromJson(json, SongKickEvent::class.java))
            } catch (e: Exception) {
                emptyList()
            }
            events.filter { it.type == "MusicEvent" }.forEach { list.add(it.toArtistsEvents()) }
        }
        emit(list)
    }.flowOn(Dispatchers.IO)

    private fun SongKickEvent.toArtistsEvents() = ArtistsEvents(
        url,
        performer.orEmpty().filterNotNull().map { ArtistsEvents.Artists(it.image, it.name) },
        name,
        // Venue then city, so the event card (which shows the last part) shows the city.
        listOfNotNull(location?.name, location?.address?.addressLocality)
            .filter { it.isNotBlank() }.joinToString(", "),
        startDate
    )

    companion object {
        const val BASE = "https://www.songkick.com"
    }
}
