package com.zenmevo.zene.server

/**
 * SongKick (www.songkick.com): artist search (/search?query=&type=artists) and an artist's
 * calendar (/artists/<n>-<slug>/calendar, n = 1001, 1002, ... in catalogue order) with its
 * "events" as schema.org MusicEvent data.
 */
object SongKickHost : Host {
    override val names = listOf("www.songkick.com")

    override fun answer(call: Call): Reply? {
        val c = call.catalogue
        // Only the path is checked, so the type parameter is ignored and every search lists
        // artists, whereas SongKick's search gives venues or events for those types.
        if (call.path == "/search") {
            val found = c.searchArtists(call.query["query"].orEmpty()).joinToString("") {
                "<li class=\"artist\"><a href=\"/artists/${1001 + c.artists.indexOf(it)}-${slug(it.name)}?utm=search\">${escapeHtml(it.name)}</a></li>"
            }
            return Reply.html("<html><body><ul class=\"component search event-listings artists\">$found</ul></body></html>")
        }
        if (!call.path.startsWith("/artists/") || !call.path.endsWith("/calendar")) return null
        val n = call.path.removePrefix("/artists/").substringBefore("-").toIntOrNull() ?: 0
        val artist = c.artists.getOrNull(n - 1001) ?: return null
        val events = c.objects("events").filter { e -> e.getAsJsonArray("artists").any { it.asString == artist.id } }.map { e ->
            Json.obj(
                "@context" to "http://schema.org", "@type" to "MusicEvent", "name" to e.str("name"),
                "url" to "https://www.songkick.com/concerts/${slug(e.str("name") + " " + e.str("date"))}",
                "startDate" to e.str("date"),
                "location" to Json.obj("@type" to "Place", "name" to e.str("venue"), "address" to Json.obj("@type" to "PostalAddress", "addressLocality" to e.str("city"))),
                "performer" to e.getAsJsonArray("artists").mapNotNull { c.artist(it.asString) }.map {
                    Json.obj("@type" to "MusicGroup", "name" to it.name, "image" to "https://lh3.googleusercontent.com/${it.id}")
                },
            )
        }
        return Reply.html(
            "<html><head><script type=\"application/ld+json\">${Json.gson.toJson(events)}</script></head>" +
                "<body><h1>${escapeHtml(artist.name)}</h1></body></html>"
        )
    }
}
