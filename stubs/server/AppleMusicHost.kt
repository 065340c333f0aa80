/*
 * Answers the library calls from the catalogue's appleMusic section, checking the bearer developer
 * token first and then the media-user-token. Unlike Apple Music, artwork URLs point at
 * lh3.googleusercontent.com, and the root's children always start with one fixed folder, whatever
 * the catalogue holds.
 */
package com.zenmevo.zene.server

/**
 * Apple Music's library API (amp-api.music.apple.com/v1/me/library/...) for the developer and
 * user tokens of the catalogue's "appleMusic" section: the playlists (and one folder) of the
 * library root, and one playlist with its tracks (include=tracks).
 */
object AppleMusicHost : Host {
    override val names = listOf("amp-api.music.apple.com")

    override fun answer(call: Call): Reply? {
        val c = call.catalogue
        val apple = c.obj("appleMusic")
        if (call.headers["authorization"] != "Bearer ${apple.str("developerToken")}") return error(401, "Unauthorized")
        if (call.headers["media-user-token"] != apple.str("userToken")) return error(403, "Forbidden")
        val playlists = apple.getAsJsonArray("playlists")?.map { it.asJsonObject }.orEmpty()
        val path = call.path.removePrefix("/v1/me/library/")
        return when {
            path == "playlist-folders/p.playlistsroot/children" -> Reply.json(Json.obj("data" to
                listOf(Json.obj("id" to "p.folderOld001", "type" to "library-playlist-folders", "attributes" to Json.obj("name" to "Old playlists"))) +
                playlists.map { playlist(it) }
            ))
            path.startsWith("playlists/") -> {
                val p = playlists.firstOrNull { it.str("id") == path.removePrefix("playlists/") }
                    ?: return error(404, "Resource Not Found")
                val tracks = if (call.query["include"] != "tracks") null else Json.obj("tracks" to Json.obj("data" to c.songIds(p).map { s ->
                    Json.obj("id" to "i.${s.id}", "type" to "library-songs", "attributes" to Json.obj(
                        "name" to s.name, "artistName" to c.artistNames(s), "albumName" to c.album(s.album)?.name,
                        "artwork" to Json.obj("url" to "https://lh3.googleusercontent.com/${s.album}={w}x{h}"),
                    ))
                }))
                Reply.json(Json.obj("data" to listOf(playlist(p) + ("relationships" to tracks))))
            }
            else -> null
        }
    }

    private fun playlist(p: com.google.gson.JsonObject) = Json.obj(
        "id" to p.str("id"), "type" to "library-playlists",
        "attributes" to Json.obj(
            "name" to p.str("name"), "description" to Json.obj("standard" to p.str("description")),
            "artwork" to Json.obj("url" to "https://lh3.googleusercontent.com/apple-${p.str("id")}={w}x{h}"),
        ),
    )

    private fun error(status: Int, title: String) =
        Reply.json(Json.obj("errors" to listOf(Json.obj("status" to status.toString(), "title" to title))), status)
}
