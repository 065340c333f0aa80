package com.zenmevo.zene.server

/**
 * Last.fm (ws.audioscrobbler.com/2.0/?method=...&api_key=...&format=json): artist.search,
 * artist.getinfo, artist.gettoptracks, artist.getsimilar (same genre, or a song together),
 * chart.gettopartists and geo.gettoptracks (every catalogue song, for any country), from the catalogue's artists and their "artistInfo". Pictures come from
 * lastfm.freetls.fastly.net.
 */
object LastFmHost : Host {
    override val names = listOf("ws.audioscrobbler.com", "lastfm.freetls.fastly.net")

    override fun answer(call: Call): Reply? {
        if (call.host == "lastfm.freetls.fastly.net") return ImageHost.answer(call)
        if (call.path != "/2.0/") return null
        if (call.query["api_key"] != configKey(call, "lastfm"))
            return Reply.json(Json.obj("error" to 10, "message" to "Invalid API key - You must be granted a valid key by last.fm"), 403)
        val c = call.catalogue
        val artist = c.artistNamed(call.query["artist"])
        val notFound = Json.obj("error" to 6, "message" to "The artist you supplied could not be found")
        // The default of 50 and the ignored page parameter hold for every method here, whereas
        // Last.fm's artist.search defaults to 30 results.
        val limit = call.query["limit"]?.toIntOrNull() ?: 50
        return Reply.json(
            when (call.query["method"]) {
                "artist.search" -> Json.obj(
                    "results" to Json.obj("artistmatches" to Json.obj("artist" to c.searchArtists(call.query["artist"].orEmpty()).take(limit).map { artist(c, it) }))
                )
                "artist.getinfo" -> if (artist == null) notFound else Json.obj(
                    "artist" to artist(c, artist) + ("bio" to c.info(artist).str("bio").let {
                        val more = " <a href=\"https://www.last.fm/music/${artist.name.replace(" ", "+")}\">Read more on Last.fm</a>"
                        Json.obj("summary" to it + more, "content" to it + more)
                    })
                )
                "artist.gettoptracks" -> if (artist == null) notFound else Json.obj(
                    "toptracks" to Json.obj("track" to c.songs.filter { artist.id in it.artists }.take(limit).map {
                        Json.obj("name" to it.name, "artist" to Json.obj("name" to artist.name))
                    })
                )
                "artist.getsimilar" -> if (artist == null) notFound else Json.obj(
                    "similarartists" to Json.obj("artist" to c.artists.filter { a ->
                        a != artist && (a.genre == artist.genre || c.songs.any { artist.id in it.artists && a.id in it.artists })
                    }.map { artist(c, it) })
                )
                "geo.gettoptracks" -> Json.obj(
                    "tracks" to Json.obj("track" to c.songs.take(limit).map {
                        Json.obj("name" to it.name, "artist" to Json.obj("name" to c.artistsOf(it).firstOrNull()?.name))
                    })
                )
                "chart.gettopartists" -> Json.obj(
                    "artists" to Json.obj("artist" to c.artists.sortedByDescending { c.info(it).str("listeners").toLongOrNull() ?: 0 }.take(limit).map { artist(c, it) })
                )
                else -> Json.obj("error" to 3, "message" to "Invalid Method - No method with that name in this package")
            }
        )
    }

    /**
     * Each artist gets its catalogue id as mbid, not a MusicBrainz id, and lacks the stats, tags
     * and similar blocks of Last.fm's artist objects; similar artists come in catalogue order
     * without a match score.
     */
    private fun artist(c: Catalogue, a: Catalogue.Artist) = Json.obj(
        "name" to a.name,
        "listeners" to c.info(a).str("listeners"),
        "mbid" to a.id,
        "url" to "https://www.last.fm/music/${a.name.replace(" ", "+")}",
        "image" to listOf("34s" to "small", "174s" to "large", "300x300" to "extralarge").map { (size, name) ->
            mapOf("#text" to "https://lastfm.freetls.fastly.net/i/u/$size/${a.id}.png", "size" to name)
        },
    )
}
