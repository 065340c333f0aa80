package com.zenmevo.zene.server

/**
 * Bing's pages (www.bing.com), for the artist whose name is in q: video search (/videos/search:
 * results with their data in vrhm, smturl being the motion preview), web search (/search: the
 * artist's "socials" and a Wikipedia result) and news search (/news/search: the artist's "news"
 * as news cards). An unknown artist gets the page without results.
 */
object BingHost : Host {
    override val names = listOf("www.bing.com", "tse1.mm.bing.net")

    override fun answer(call: Call): Reply? {
        if (call.host == "tse1.mm.bing.net") return null
        val c = call.catalogue
        val artist = c.artistIn(call.query["q"])
        val results = if (artist == null) "" else when (call.path) {
            "/videos/search" -> c.songs.filter { artist.id in it.artists }.joinToString("") { s ->
                val data = Json.gson.toJson(Json.obj(
                    "murl" to "https://www.youtube.com/watch?v=${s.id}", "vt" to "${artist.name} - ${s.name} (Official Video)",
                    "smturl" to "https://tse1.mm.bing.net/th?id=OM.${s.id}&pid=Api", "du" to "%d:%02d".format(s.seconds / 60, s.seconds % 60),
                ))
                "<div class=\"dg_u\"><div class=\"mc_vtvc\"><div class=\"vrhdata\" vrhm=\"${escapeHtml(data)}\"></div></div></div>"
            }
            "/search" -> (c.info(artist).getAsJsonArray("socials")?.map { it.asJsonObject.str("url") }.orEmpty() +
                "https://en.wikipedia.org/wiki/${artist.name.replace(" ", "_")}").joinToString("") {
                "<li class=\"b_algo\"><h2><a href=\"$it\">${escapeHtml(artist.name)}</a></h2></li>"
            }
            "/news/search" -> c.objects("news").filter { it.str("artist") == artist.id }.joinToString("") {
                val h = it.str("hoursAgo")
                "<div class=\"news-card newsitem cardcommon\" url=\"${it.str("site")}/news/${slug(it.str("title"))}\" " +
                    "data-title=\"${escapeHtml(it.str("title"))}\" data-author=\"${escapeHtml(it.str("source"))}\">" +
                    "<img class=\"rms_img\" src=\"https://lh3.googleusercontent.com/news-${slug(it.str("title"))}\">" +
                    "<div class=\"snippet\">${escapeHtml(it.str("title"))}.</div>" +
                    "<div class=\"source\"><span aria-label=\"$h hours ago\">${h}h</span></div></div>"
            }
            else -> return null
        }
        return Reply.html("<html><body><ol id=\"b_results\">$results</ol></body></html>")
    }
}
