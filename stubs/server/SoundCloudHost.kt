package com.zenmevo.zene.server

/**
 * SoundCloud: the mobile site (m.soundcloud.com), whose inline JSON names the client id of the
 * catalogue's "soundcloudClientId", and the API (api-v2.soundcloud.com, that client id only):
 * user search over the catalogue's artists (numeric ids 1001, 1002, ... in catalogue order) and a
 * user's web profiles (the artist's "socials").
 */
object SoundCloudHost : Host {
    override val names = listOf("m.soundcloud.com", "api-v2.soundcloud.com")

    override fun answer(call: Call): Reply? {
        val c = call.catalogue
        val clientId = c.section("soundcloudClientId")?.asString.orEmpty()
        if (call.host == "m.soundcloud.com") return if (call.path != "/") null else Reply.html(
            "<html><head><title>SoundCloud</title></head><body><script>window.__sc_hydration = " +
                "[{\"hydratable\":\"apiClient\",\"data\":{\"clientId\":\"$clientId\",\"isExpiring\":false}}];</script></body></html>"
        )
        if (call.query["client_id"] != clientId) return Reply.json(Json.obj("error" to "Unauthorized"), 401)
        return when {
            call.path == "/search/users" -> {
                val found = c.searchArtists(call.query["q"].orEmpty())
                Reply.json(Json.obj("collection" to found.map {
                    Json.obj("id" to 1001 + c.artists.indexOf(it), "username" to it.name, "followers_count" to c.info(it).get("followers")?.asInt)
                }, "total_results" to found.size))
            }
            call.path.startsWith("/users/soundcloud:users:") && call.path.endsWith("/web-profiles") -> {
                val n = call.path.removePrefix("/users/soundcloud:users:").removeSuffix("/web-profiles").toIntOrNull() ?: 0
                val artist = c.artists.getOrNull(n - 1001) ?: return null
                Reply.json(c.info(artist).getAsJsonArray("socials") ?: emptyList<Any>())
            }
            else -> null
        }
    }
}
