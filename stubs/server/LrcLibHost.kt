package com.zenmevo.zene.server

/**
 * LRCLIB (lrclib.net/api/search?track_name=&artist_name=): the catalogue songs of that name and
 * artist that have "lyrics", with their timed (LRC) lines; plain lyrics without time tags.
 */
object LrcLibHost : Host {
    override val names = listOf("lrclib.net")

    override fun answer(call: Call): Reply? {
        if (call.path != "/api/search") return null
        val c = call.catalogue
        val lyrics = c.obj("lyrics")
        // Matching here needs the exact track and artist name, case and outer spaces aside, where
        // LRCLIB's search is looser and also takes q.
        val found = c.songs.filter { s ->
            s.name.equals(call.query["track_name"]?.trim(), true) && lyrics.has(s.id) &&
                c.artistsOf(s).any { it.name.equals(call.query["artist_name"]?.trim(), true) }
        }
        return Reply.json(found.map { s ->
            val l = lyrics.getAsJsonObject(s.id)
            val synced = l.getAsJsonArray("synced")?.map { it.asString }
            val plain = synced?.map { it.substringAfter("] ") } ?: l.getAsJsonArray("plain").map { it.asString }
            Json.obj(
                "id" to 7001 + c.songs.indexOf(s), "trackName" to s.name, "artistName" to c.artistNames(s),
                "albumName" to c.album(s.album)?.name, "duration" to s.seconds, "instrumental" to false,
                "plainLyrics" to plain.joinToString("\n"), "syncedLyrics" to synced?.joinToString("\n"),
            )
        })
    }
}
