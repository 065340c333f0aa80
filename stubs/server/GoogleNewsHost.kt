package com.zenmevo.zene.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Google News RSS (news.google.com/rss/search?q=): the catalogue's "news" of the artist named in
 * q, each dated its hoursAgo before now. Also the favicon service (www.google.com/s2/favicons).
 */
object GoogleNewsHost : Host {
    override val names = listOf("news.google.com", "www.google.com")

    override fun answer(call: Call): Reply? {
        // Favicons here are one coloured 64-pixel square per path, whatever the domain and sz
        // parameters that Google's service uses to pick and size the icon.
        if (call.host == "www.google.com") return if (call.path == "/s2/favicons") ImageHost.answer(call) else null
        if (call.path != "/rss/search") return null
        val c = call.catalogue
        val artist = c.artistIn(call.query["q"])
        val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("GMT") }
        val items = c.objects("news").filter { artist != null && it.str("artist") == artist.id }.joinToString("") {
            val link = "${it.str("site")}/news/${slug(it.str("title"))}"
            val at = Date(System.currentTimeMillis() - it.str("hoursAgo").toLong() * 3_600_000)
            "<item><title>${escapeHtml(it.str("title"))} - ${escapeHtml(it.str("source"))}</title><link>$link</link>" +
                "<guid isPermaLink=\"false\">${slug(it.str("title"))}</guid><pubDate>${date.format(at)}</pubDate>" +
                "<source url=\"${it.str("site")}\">${escapeHtml(it.str("source"))}</source></item>"
        }
        val q = escapeHtml(call.query["q"].orEmpty())
        return Reply.text(
            "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><rss version=\"2.0\"><channel>" +
                "<title>\"$q\" - Google News</title><link>https://news.google.com/search?q=$q</link>$items</channel></rss>",
            type = "application/xml; charset=utf-8"
        )
    }
}
