package com.zenmevo.zene.server

import com.google.gson.JsonObject

/**
 * www.youtube.com: its JSON API's video search ("youtubei/v1/search", needs the config server's
 * "yt" key), watch page ("youtubei/v1/next": the merchandise shelf of the video's artists, from
 * their "merch" in artistInfo) and the pages the app reads ("/playlist?list=<id>", whose ytInitialData lists the
 * playlist's videos).
 */
object YoutubeHost : Host {
    override val names = listOf("www.youtube.com")

    override fun answer(call: Call): Reply? = when (call.path) {
        "/youtubei/v1/search" -> if (call.query["key"] != configKey(call, "yt")) apiKeyError() else {
            val body = Json.gson.fromJson(call.body, JsonObject::class.java) ?: JsonObject()
            Reply.json(search(call.catalogue, body.str("query")))
        }
        "/youtubei/v1/next" -> if (call.query["key"] != configKey(call, "yt")) apiKeyError() else {
            val body = Json.gson.fromJson(call.body, JsonObject::class.java) ?: JsonObject()
            Reply.json(next(call.catalogue, body.str("videoId")))
        }
        "/playlist" -> playlistPage(call.catalogue, call.query["list"])
        else -> null
    }

    private fun search(c: Catalogue, q: String): Map<String, Any?> {
        // Every match comes in one section with no continuation, whereas YouTube pages its search
        // results.
        val videos = c.searchSongs(q).map { s ->
            Json.obj(
                "videoRenderer" to Json.obj(
                    "videoId" to s.id,
                    "title" to runs(Json.obj("text" to s.name)),
                    "ownerText" to runs(Json.obj("text" to c.artistsOf(s).joinToString(", ") { it.name })),
                    "thumbnail" to songThumbnails(s.id),
                )
            )
        }
        return Json.obj(
            "contents" to Json.obj(
                "twoColumnSearchResultsRenderer" to Json.obj(
                    "primaryContents" to Json.obj(
                        "sectionListRenderer" to Json.obj(
                            "contents" to listOf(Json.obj("itemSectionRenderer" to Json.obj("contents" to videos)))
                        )
                    )
                )
            )
        )
    }

    private fun next(c: Catalogue, videoId: String): Map<String, Any?> {
        val song = c.song(videoId)
        // Only a merchandise shelf is built, whereas YouTube's next response also carries the
        // video's primary info and related videos.
        val items = song?.let { c.artistsOf(it) }.orEmpty().flatMap { a ->
            c.info(a).getAsJsonArray("merch")?.map { it.asJsonObject }.orEmpty().map { m ->
                Json.obj(
                    "merchandiseItemRenderer" to Json.obj(
                        "title" to m.str("title"),
                        "price" to m.str("price"),
                        "vendorName" to "${a.name} Store",
                        "thumbnail" to pictureThumbnails("merch/${slug(m.str("title"))}"),
                        "buttonCommand" to Json.obj("urlEndpoint" to Json.obj("url" to m.str("url"))),
                    )
                )
            }
        }
        val shelf = if (items.isEmpty()) emptyList() else listOf(Json.obj("merchandiseShelfRenderer" to Json.obj("items" to items)))
        return Json.obj(
            "contents" to Json.obj(
                "twoColumnWatchNextResults" to Json.obj(
                    "results" to Json.obj("results" to Json.obj("contents" to shelf))
                )
            )
        )
    }

    private fun playlistPage(c: Catalogue, id: String?): Reply? {
        val playlist = c.section("playlists")?.asJsonArray?.map { it.asJsonObject }
            ?.firstOrNull { it.str("id") == id } ?: return null
        val videos = playlist.getAsJsonArray("songs").mapNotNull { c.song(it.asString) }.map { s ->
            Json.obj(
                "playlistVideoRenderer" to Json.obj(
                    "videoId" to s.id,
                    "title" to runs(Json.obj("text" to "${s.name} - ${c.artistsOf(s).joinToString(", ") { it.name }}")),
                    "thumbnail" to songThumbnails(s.id),
                )
            )
        }
        // The list sits directly under contents and artist names go into the title, whereas
        // YouTube's playlist page nests it inside twoColumnBrowseResultsRenderer tabs and gives
        // the channel in shortBylineText.
        val data = Json.obj(
            "metadata" to Json.obj("playlistMetadataRenderer" to Json.obj("title" to playlist.str("name"))),
            "contents" to Json.obj("playlistVideoListRenderer" to Json.obj("contents" to videos)),
        )
        return Reply.html(
            "<!DOCTYPE html><html><head><title>${playlist.str("name")} - YouTube</title></head><body>" +
                "<script nonce=\"a\">var ytInitialData = ${Json.gson.toJson(data)};</script></body></html>"
        )
    }
}
