package com.zenmevo.zene.server

import java.util.Base64

/**
 * Spotify: the app token (accounts.spotify.com/api/token, for the config server's
 * "clientId:clientSecret"), and the Web API (api.spotify.com/v1): the global top 50 (every
 * catalogue song), playlist search (a mood word gives the songs of that tag), and for the user
 * token of the catalogue's "spotify" section, the user's playlists and liked songs. Pages of
 * tracks follow offset and limit.
 */
object SpotifyHost : Host {
    override val names = listOf("api.spotify.com", "accounts.spotify.com")
    private const val APP_TOKEN = "spotify-app-token-0001"
    private const val TOP_50 = "37i9dQZEVXbMDoHDwVN2tF"

    override fun answer(call: Call): Reply? {
        val c = call.catalogue
        val spotify = c.obj("spotify")
        if (call.host == "accounts.spotify.com") {
            if (call.path != "/api/token") return null
            // Only the Basic header is compared and the body is not read, whereas Spotify also
            // accepts the credentials as form fields and requires grant_type=client_credentials.
            val basic = "Basic " + Base64.getEncoder().encodeToString(configKey(call, "spotify").orEmpty().toByteArray())
            return if (call.headers["authorization"] != basic) error(400, "invalid_client")
            else Reply.json(Json.obj("access_token" to APP_TOKEN, "token_type" to "Bearer", "expires_in" to 3600))
        }
        val token = call.headers["authorization"]?.removePrefix("Bearer ")
        val user = token == spotify.str("userToken")
        if (!user && token != APP_TOKEN) return error(401, "Invalid access token")
        val path = call.path.removePrefix("/v1")
        val userPlaylists = spotify.getAsJsonArray("playlists")?.map { it.asJsonObject }.orEmpty()
        return when {
            path == "/me/playlists" -> if (!user) error(401, "Missing user token") else Reply.json(
                Json.obj("items" to userPlaylists.map { playlist(it.str("id"), it.str("name"), it.str("description")) }, "total" to userPlaylists.size, "next" to null)
            )
            path == "/me/tracks" -> if (!user) error(401, "Missing user token") else tracks(call, c, spotify.getAsJsonArray("liked")?.mapNotNull { c.song(it.asString) }.orEmpty())
            path == "/search" -> {
                // The type parameter is never read, though Spotify requires it.
                val q = call.query["q"].orEmpty().lowercase().trim()
                val found = if (c.songs.any { q in it.tags }) listOf(playlist("spMood_$q", "${q.replaceFirstChar { it.uppercase() }} Mix", "Songs for a $q mood")) else emptyList()
                Reply.json(Json.obj("playlists" to Json.obj("items" to found, "total" to found.size)))
            }
            path.startsWith("/playlists/") && path.endsWith("/tracks") -> {
                val id = path.removePrefix("/playlists/").removeSuffix("/tracks")
                val songs = when {
                    id == TOP_50 -> c.songs
                    id.startsWith("spMood_") -> c.songs.filter { id.removePrefix("spMood_") in it.tags }
                    else -> userPlaylists.firstOrNull { it.str("id") == id }?.let { c.songIds(it) }
                }
                if (songs == null || songs.isEmpty()) error(404, "Resource not found") else tracks(call, c, songs)
            }
            else -> null
        }
    }

    private fun playlist(id: String, name: String, description: String) = Json.obj(
        "id" to id, "name" to name, "description" to description,
        "images" to listOf(Json.obj("url" to "https://lh3.googleusercontent.com/spotify-$id", "width" to 300, "height" to 300)),
    )

    private fun tracks(call: Call, c: Catalogue, songs: List<Catalogue.Song>): Reply {
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 20
        // The page holds only total and items and takes any limit, whereas Spotify's paging object
        // also gives limit, offset and next and rejects a limit above its maximum.
        return Reply.json(Json.obj("total" to songs.size, "items" to songs.drop(offset).take(limit).map { s ->
            Json.obj("track" to Json.obj(
                "id" to "sp${s.id}", "name" to s.name,
                "artists" to c.artistsOf(s).map { Json.obj("name" to it.name) },
                "album" to Json.obj("name" to c.album(s.album)?.name, "images" to listOf(Json.obj("url" to "https://lh3.googleusercontent.com/${s.album}", "width" to 640, "height" to 640))),
            ))
        }))
    }

    private fun error(status: Int, message: String) =
        Reply.json(Json.obj("error" to Json.obj("status" to status, "message" to message)), status)
}
