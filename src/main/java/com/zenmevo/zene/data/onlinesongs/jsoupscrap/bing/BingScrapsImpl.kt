/*
 * Scrapes Bing result pages, fetched through jsoupResponseData, for an artist's video preview,
 * social profile links and news cards; each method emits one value on the IO dispatcher.
 * Everything is read with CSS selectors, so markup that no longer matches gives null or empty
 * lists.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing

import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import com.zenmevo.zene.data.db.artistsfeed.FeedPostType
import com.zenmevo.zene.data.db.artistsfeed.youtubeToTimestamp
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.jsoupResponseData
import com.zenmevo.zene.data.utils.BingURL
import com.zenmevo.zene.data.utils.gsonBuilder
import java.net.URI
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jsoup.Jsoup

class BingScrapsImpl @Inject constructor() : BingScrapsInterface {

    override suspend fun artistsVideo(name: String): Flow<String?> = flow {
        val url = BingURL.BING_SEARCH + URLEncoder.encode("${name.trim()} official music video", "UTF-8")
        // A failed fetch gives null here, and the !! throws to the flow's collector; artistsNews
        // does the same.
        val doc = Jsoup.parse(jsoupResponseData(url)!!)
        // Each video result carries its data as JSON in the vrhm attribute; smturl is its preview.
        val preview = doc.select("div.vrhdata[vrhm]").firstNotNullOfOrNull {
            // Gson reads the attribute into a Map. A card with no non-empty smturl is skipped and
            // the next card is tried.
            val data = gsonBuilder.fromJson(it.attr("vrhm"), Map::class.java)
            (data?.get("smturl") as? String)?.ifEmpty { null }
        }
        emit(preview)
    }.flowOn(Dispatchers.IO)

    override suspend fun socialAccounts(name: String): Flow<List<String>> = flow {
        val links = ArrayList<String>()
        // The official-account search runs first, so its links come first in the result. A search
        // page that fails to load is skipped instead of ending the flow.
        listOf(BingURL.bingOfficialAccountSearch(name), BingURL.bingAccountSearch(name)).forEach {
            val body = jsoupResponseData(it) ?: return@forEach
            Jsoup.parse(body).select("li.b_algo h2 a[href]").forEach { a ->
                val href = a.attr("href")
                val host = try {
                    URI(href).host?.removePrefix("www.")?.removePrefix("m.")
                } catch (e: Exception) {
                    null
                }
                // Links keep the order they were found in, and a link that both searches return is
                // added once.
                if (host in SOCIAL_HOSTS && !links.contains(href)) links.add(href)
            }
        }
        emit(links)
    }.flowOn(Dispatchers.IO)

    override suspend fun artistsNews(name: String): Flow<List<ArtistsFeedEntity>> = flow {
        val doc = Jsoup.parse(jsoupResponseData(BingURL.bingNewsSearch(name))!!)
        val list = doc.select("div.news-card[url]").map {
            // The data-src-hq image is preferred; when it is missing or empty, the plain src is
            // used.
            val img = it.selectFirst("img")
            ArtistsFeedEntity(
                artistsName = name,
                username = it.attr("data-author"),
                // The age is written like "2 hours ago" in the aria-label of the source line.
                timeAdded = it.selectFirst(".source span[aria-label]")?.attr("aria-label")
                    ?.let { ts -> youtubeToTimestamp(ts) },
                feedType = FeedPostType.NEWS,
                media = img?.attr("data-src-hq")?.ifEmpty { null } ?: img?.attr("src"),
                isVideo = false,
                title = it.attr("data-title"),
                desc = it.selectFirst(".snippet")?.text(),
                postId = it.attr("url"),
            )
        }
        emit(list)
    }.flowOn(Dispatchers.IO)

    companion object {
        val SOCIAL_HOSTS = listOf(
            "instagram.com", "youtube.com", "x.com", "twitter.com", "facebook.com", "tiktok.com",
            "snapchat.com"
        )
    }
}
