package com.zenmevo.zene.server

/**
 * Genius (genius.com): song search (/api/search/song?q=) over the catalogue songs that have
 * "lyrics", and each one's lyrics page (/<artist>-<song>-lyrics) with the lyrics in
 * data-lyrics-container blocks, <br> between lines (timed lines lose their time tags).
 */
object GeniusHost : Host {
    override val names = listOf("genius.com")

    override fun answer(call: Call): Reply? {
        val c = call.catalogue
        val lyrics = c.obj("lyrics")
        val songs = c.songs.filter { lyrics.has(it.id) }
        if (call.path == "/api/search/song") {
            val hits = songs.filter { c.matches(call.query["q"].orEmpty(), *c.songText(it)) }.map { s ->
                Json.obj("type" to "song", "result" to Json.obj("title" to s.name, "url" to "https://genius.com${page(c, s)}"))
            }
            return Reply.json(Json.obj("meta" to Json.obj("status" to 200), "response" to Json.obj("sections" to listOf(Json.obj("type" to "song", "hits" to hits)))))
        }
        val s = songs.firstOrNull { page(c, it) == call.path } ?: return null
        val l = lyrics.getAsJsonObject(s.id)
        val lines = l.getAsJsonArray("synced")?.map { it.asString.substringAfter("] ") } ?: l.getAsJsonArray("plain").map { it.asString }
        return Reply.html(
            "<html><body><h1>${escapeHtml(s.name)}</h1><div data-lyrics-container=\"true\" class=\"Lyrics__Container\">" +
                lines.joinToString("<br>") { escapeHtml(it) } + "</div></body></html>"
        )
    }

    private fun page(c: Catalogue, s: Catalogue.Song) = "/${slug(c.artistsOf(s).firstOrNull()?.name.orEmpty() + " " + s.name)}-lyrics"
}
