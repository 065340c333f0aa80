package com.zenmevo.zene.server

/**
 * Instagram's web profile lookup (www.instagram.com/api/v1/users/web_profile_info/?username=,
 * with the web app's x-ig-app-id) for the artists' "instagram" names: one post per song of the
 * artist, a day apart. Also SaveFrom's Instagram lookups (api.savefrom.net/instagram/userinfo and
 * /stories, answered through [saveFrom]): the user's pk and one story per post.
 */
object InstagramHost : Host {
    override val names = listOf("www.instagram.com")
    private const val DAY = 86_400L

    override fun answer(call: Call): Reply? {
        if (call.path != "/api/v1/users/web_profile_info/") return null
        if (call.headers["x-ig-app-id"] == null) return Reply.json(Json.obj("message" to "useragent mismatch", "status" to "fail"), 400)
        val user = call.query["username"].orEmpty()
        val artist = artistOf(call.catalogue, user) ?: return Reply.notFound()
        val now = System.currentTimeMillis() / 1000
        // Posts are the artist's catalogue songs, newest one day back and each next one a day
        // older; Instagram's profile answer also holds fields such as followers that this one
        // leaves out.
        val edges = posts(call.catalogue, artist).mapIndexed { i, s ->
            Json.obj("node" to Json.obj(
                "shortcode" to "ig${s.id}", "display_url" to "https://lh3.googleusercontent.com/ig-${s.id}",
                "is_video" to (i % 2 == 1), "taken_at_timestamp" to now - (i + 1) * DAY,
                "edge_media_to_caption" to Json.obj("edges" to listOf(Json.obj("node" to Json.obj("text" to "${s.name} is out now")))),
            ))
        }
        return Reply.json(Json.obj("data" to Json.obj("user" to Json.obj(
            "username" to user, "edge_owner_to_timeline_media" to Json.obj("count" to edges.size, "edges" to edges),
        )), "status" to "ok"))
    }

    /** SaveFrom's Instagram paths under api.savefrom.net ("/instagram/..."); null for others. */
    fun saveFrom(call: Call): Reply? {
        val c = call.catalogue
        return when (call.path) {
            "/instagram/userinfo" -> {
                val artist = artistOf(c, call.query["username"].orEmpty()) ?: return Reply.json(Json.obj("result" to null), 404)
                Reply.json(Json.obj("result" to Json.obj("user" to Json.obj("pk" to pk(c, artist), "username" to call.query["username"]))))
            }
            "/instagram/stories" -> {
                val artist = c.artists.firstOrNull { pk(c, it).toString() == call.query["pk"] }
                val now = System.currentTimeMillis() / 1000
                Reply.json(Json.obj("result" to (artist?.let { posts(c, it) } ?: emptyList()).mapIndexed { i, s ->
                    Json.obj("pk" to "st${s.id}", "taken_at" to now - i * 3600, "image" to "https://lh3.googleusercontent.com/story-${s.id}")
                }))
            }
            else -> null
        }
    }

    private fun artistOf(c: Catalogue, user: String) =
        c.artists.firstOrNull { a -> user.isNotEmpty() && c.info(a).str("instagram") == user }

    /**
     * User ids here are 5,000,000,000 plus the artist's place in the catalogue (the third artist
     * gets 5,000,000,002), so reordering the artists changes them; Instagram's ids stay fixed per
     * account.
     */
    private fun pk(c: Catalogue, a: Catalogue.Artist) = 5_000_000_000L + c.artists.indexOf(a)

    private fun posts(c: Catalogue, a: Catalogue.Artist) = c.songs.filter { a.id in it.artists }
}
