package com.zenmevo.zene.server

/**
 * Facebook artist pages (www.facebook.com/<name without spaces>): a page whose data holds a long
 * "end_cursor" token; other pages are not found.
 */
object FacebookHost : Host {
    override val names = listOf("www.facebook.com")

    override fun answer(call: Call): Reply? {
        val c = call.catalogue
        val artist = c.artists.firstOrNull { "/" + it.name.lowercase().replace(" ", "") == call.path } ?: return null
        val cursor = (artist.id + "AQHR").repeat(5)
        return Reply.html("<html><body><script>{\"page_info\":{\"has_next_page\":true,\"end_cursor\":\"$cursor\"}},\"name\":\"${escapeHtml(artist.name)}\"}</script></body></html>")
    }
}
