/*
 * Fetches the Google News RSS search for an artist and turns the XML text into GoogleNewsResponse
 * objects. artistsNews builds the query and calls the service. parseRss reads the feed with
 * Jsoup's XML parser and maps each item's title, link, pubDate and source into Item values.
 */
package com.zenmevo.zene.data.onlinesongs.news.implementation

import com.zenmevo.zene.data.onlinesongs.news.GoogleNewsService
import com.zenmevo.zene.domain.news.GoogleNewsResponse
import com.zenmevo.zene.domain.news.GoogleNewsResponse.Channel
import com.zenmevo.zene.domain.news.GoogleNewsResponse.Channel.Item
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jsoup.Jsoup
import org.jsoup.parser.Parser

class GoogleNewsImpl @Inject constructor(
    private val googleNews: GoogleNewsService
) : GoogleNewsInterface {

    override suspend fun artistsNews(name: String): Flow<GoogleNewsResponse?> = flow {
        // For the name " Adele " the query is "\"Adele\" music": the trimmed name as a quoted
        // phrase plus the word music.
        val xml = googleNews.searchNews("\"${name.trim()}\" music")
        emit(parseRss(xml))
    }.flowOn(Dispatchers.IO)

    /**
     * Reads rss/channel/item elements; a feed without a channel gives a response with no channel.
     */
    private fun parseRss(xml: String): GoogleNewsResponse {
        // The XML parser keeps link as an element with text. Jsoup's HTML parser treats link as an
        // empty tag, so the item links would come out empty.
        val doc = Jsoup.parse(xml, "", Parser.xmlParser())
        val channel = doc.selectFirst("channel") ?: return GoogleNewsResponse(null)
        val items = channel.select("item").map {
            val source = it.selectFirst("source")
            Item(
                it.selectFirst("title")?.text(),
                it.selectFirst("link")?.text(),
                it.selectFirst("pubDate")?.text(),
                source?.let { s -> Item.Source(s.attr("url"), s.text()) }
            )
        }
        // "> title" takes only the channel's own direct title, not the titles of its items.
        return GoogleNewsResponse(Channel(channel.selectFirst("> title")?.text(), items))
    }
}
