package com.zenmevo.zene.server

import com.google.gson.JsonObject
import java.util.Base64

/**
 * music.youtube.com, its JSON API ("youtubei/v1"): search (all kinds, or one kind by the filter in
 * "params"), search-box suggestions, the queue after a song ("next"), a song's details ("player").
 * the signed-in user's library ("browse": its playlists, or one playlist's rows; the user is found by
 * the Authorization token among the catalogue's "users"), and an album's page ("browse" of its
 * id, for anyone). Every call needs the config server's "music" key.
 */
object YoutubeMusicHost : Host {
    override val names = listOf("music.youtube.com")

    override fun answer(call: Call): Reply? {
        if (!call.path.startsWith("/youtubei/v1/")) return null
        if (call.query["key"] != configKey(call, "music")) return apiKeyError()
        val body = Json.gson.fromJson(call.body, JsonObject::class.java) ?: JsonObject()
        return when (call.path.removePrefix("/youtubei/v1/")) {
            "search" -> Reply.json(search(call.catalogue, body.str("query"), body.str("params")))
            "music/get_search_suggestions" -> Reply.json(suggestions(call.catalogue, body.str("input")))
            "next" -> Reply.json(next(call.catalogue, body.str("videoId")))
            "player" -> Reply.json(player(call.catalogue, body.str("videoId")))
            "browse" -> call.catalogue.album(body.str("browseId"))?.let { Reply.json(albumPage(call.catalogue, it)) }
                ?: library(call, body.str("browseId"))
            else -> null
        }
    }

    private fun search(c: Catalogue, q: String, params: String): Map<String, Any?> {
        // A filter's params are a base64 protobuf whose 6th byte names the kind of row.
        val kind = runCatching { Base64.getDecoder().decode(params)[5].toInt() }.getOrNull()
        // Only songs, albums and artists shelves are built, each with every match and no
        // continuation, whereas YouTube Music also returns shelves such as videos and playlists.
        val shelves = listOfNotNull(
            if (kind == null || kind == 0x08) shelf("Songs", c.searchSongs(q).map { songRow(c, it) }) else null,
            if (kind == null || kind == 0x18) shelf("Albums", c.searchAlbums(q).map { albumRow(c, it) }) else null,
            if (kind == null || kind == 0x20) shelf("Artists", c.searchArtists(q).map { artistRow(it) }) else null,
        ).filter { (it["musicShelfRenderer"] as Map<*, *>)["contents"].let { l -> (l as List<*>).isNotEmpty() } }
        return Json.obj(
            "contents" to Json.obj(
                "tabbedSearchResultsRenderer" to Json.obj(
                    "tabs" to listOf(
                        Json.obj("tabRenderer" to Json.obj("content" to Json.obj("sectionListRenderer" to Json.obj("contents" to shelves))))
                    )
                )
            )
        )
    }

    /** Names of songs, artists and albums that start with the typed text, or have a word that does. */
    private fun suggestions(c: Catalogue, input: String): Map<String, Any?> {
        val typed = input.trim().lowercase()
        val names = (c.songs.map { it.name } + c.artists.map { it.name } + c.albums.map { it.name }).distinct()
        val found = if (typed.isEmpty()) emptyList() else names.filter { n ->
            n.lowercase().startsWith(typed) || n.lowercase().split(" ").any { it.startsWith(typed) }
        }.sortedBy { if (it.lowercase().startsWith(typed)) 0 else 1 }.take(7)
        // Each suggestion is one plain run, whereas YouTube Music splits it into the typed text
        // and the rest marked bold.
        val rows = found.map { name ->
            Json.obj(
                "searchSuggestionRenderer" to Json.obj(
                    "suggestion" to runs(Json.obj("text" to name.lowercase())),
                    "icon" to Json.obj("iconType" to "SEARCH"),
                    "navigationEndpoint" to Json.obj("searchEndpoint" to Json.obj("query" to name.lowercase())),
                )
            )
        }
        return Json.obj("contents" to listOf(Json.obj("searchSuggestionsSectionRenderer" to Json.obj("contents" to rows))))
    }

    /** The song itself, then up to 20 related songs; an unknown id gives an empty queue. */
    private fun next(c: Catalogue, videoId: String): Map<String, Any?> {
        val song = c.song(videoId)
        val queue = if (song == null) emptyList() else listOf(song) + c.related(song).take(20)
        val items = queue.map { s ->
            Json.obj(
                "playlistPanelVideoRenderer" to Json.obj(
                    "videoId" to s.id,
                    "title" to runs(Json.obj("text" to s.name)),
                    "longBylineText" to runs(*artistRuns(c, s).toTypedArray()),
                    "thumbnail" to songThumbnails(s.id),
                )
            )
        }
        val tab = Json.obj(
            "tabRenderer" to Json.obj(
                "content" to Json.obj(
                    "musicQueueRenderer" to Json.obj("content" to Json.obj("playlistPanelRenderer" to Json.obj("contents" to items)))
                )
            )
        )
        return Json.obj(
            "contents" to Json.obj(
                "singleColumnMusicWatchNextResultsRenderer" to Json.obj(
                    "tabbedRenderer" to Json.obj("watchNextTabbedResultsRenderer" to Json.obj("tabs" to listOf(tab)))
                )
            )
        )
    }

    /**
     * No streamingData is returned, so the reply carries details but no playable formats, unlike
     * YouTube's player response.
     */
    private fun player(c: Catalogue, videoId: String): Map<String, Any?> {
        val song = c.song(videoId)
            ?: return Json.obj("playabilityStatus" to Json.obj("status" to "ERROR", "reason" to "Video unavailable"))
        return Json.obj(
            "playabilityStatus" to Json.obj("status" to "OK"),
            "videoDetails" to Json.obj(
                "videoId" to song.id,
                "title" to song.name,
                "author" to c.artistsOf(song).joinToString(", ") { it.name },
                "lengthSeconds" to song.seconds.toString(),
                "thumbnail" to songThumbnails(song.id),
            )
        )
    }

    private fun albumPage(c: Catalogue, a: Catalogue.Album): Map<String, Any?> {
        val artist = c.artist(a.artist)
        val header = Json.obj(
            "musicResponsiveHeaderRenderer" to Json.obj(
                "title" to runs(Json.obj("text" to a.name)),
                "straplineTextOne" to runs(*listOfNotNull(artist?.let { browseRun(it.name, it.id) }).toTypedArray()),
                "description" to Json.obj("musicDescriptionShelfRenderer" to Json.obj("description" to runs(
                    Json.obj("text" to "${a.name} is an album by ${artist?.name}, released in ${a.year}.")
                ))),
                "thumbnail" to Json.obj("musicThumbnailRenderer" to Json.obj("thumbnail" to pictureThumbnails(a.id))),
            )
        )
        val tab = Json.obj("tabRenderer" to Json.obj("content" to Json.obj("sectionListRenderer" to Json.obj("contents" to listOf(header)))))
        return Json.obj(
            "contents" to Json.obj(
                "twoColumnBrowseResultsRenderer" to Json.obj(
                    "tabs" to listOf(tab),
                    "secondaryContents" to Json.obj("sectionListRenderer" to Json.obj("contents" to listOf(
                        Json.obj("musicShelfRenderer" to Json.obj("contents" to c.songsOf(a).map { songRow(c, it) }))
                    ))),
                )
            )
        )
    }

    private fun library(call: Call, browseId: String): Reply {
        val c = call.catalogue
        // The Authorization header must equal a user's stored token exactly, whereas YouTube Music
        // signs in through cookies with a SAPISIDHASH Authorization value.
        val token = call.headers["authorization"].orEmpty()
        val user = c.section("users")?.asJsonArray?.map { it.asJsonObject }
            ?.firstOrNull { token.isNotEmpty() && it.str("token") == token }
            ?: return Reply.json(Json.obj("error" to Json.obj("code" to 401, "message" to "Login required")), 401)
        val playlists = c.section("playlists")?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            .filter { p -> user.getAsJsonArray("playlists").any { it.asString == p.str("id") } }
        val section = if (browseId == "FEmusic_liked_playlists") Json.obj(
            "gridRenderer" to Json.obj("items" to playlists.map { p ->
                val songs = p.getAsJsonArray("songs")
                Json.obj(
                    "musicTwoRowItemRenderer" to Json.obj(
                        "title" to runs(Json.obj("text" to p.str("name"))),
                        "subtitle" to runs(Json.obj("text" to "Playlist"), dot(), Json.obj("text" to "${songs.size()} songs")),
                        "thumbnailRenderer" to Json.obj("musicThumbnailRenderer" to Json.obj("thumbnail" to songThumbnails(songs.first().asString))),
                        "navigationEndpoint" to Json.obj("browseEndpoint" to Json.obj("browseId" to "VL" + p.str("id"))),
                    )
                )
            })
        ) else {
            val p = playlists.firstOrNull { "VL" + it.str("id") == browseId } ?: return Reply.notFound()
            Json.obj(
                "musicPlaylistShelfRenderer" to Json.obj(
                    "contents" to p.getAsJsonArray("songs").mapNotNull { c.song(it.asString) }.map { songRow(c, it) }
                )
            )
        }
        return Reply.json(
            Json.obj(
                "contents" to Json.obj(
                    "singleColumnBrowseResultsRenderer" to Json.obj(
                        "tabs" to listOf(Json.obj("tabRenderer" to Json.obj("content" to Json.obj("sectionListRenderer" to Json.obj("contents" to listOf(section))))))
                    )
                )
            )
        )
    }

    private fun shelf(title: String, rows: List<Any?>) =
        Json.obj("musicShelfRenderer" to Json.obj("title" to runs(Json.obj("text" to title)), "contents" to rows))

    private fun row(thumbnail: Any, columns: List<Any>, vararg extra: Pair<String, Any?>) = Json.obj(
        "musicResponsiveListItemRenderer" to Json.obj(
            "thumbnail" to Json.obj("musicThumbnailRenderer" to Json.obj("thumbnail" to thumbnail)),
            "flexColumns" to columns.map {
                Json.obj("musicResponsiveListItemFlexColumnRenderer" to Json.obj("text" to it))
            },
            *extra,
        )
    )

    /**
     * Minutes are never split into hours, so 4500 seconds shows 75:00, whereas YouTube Music shows
     * 1:15:00.
     */
    fun songRow(c: Catalogue, s: Catalogue.Song) = row(
        songThumbnails(s.id),
        listOf(
            runs(Json.obj("text" to s.name, "navigationEndpoint" to Json.obj("watchEndpoint" to Json.obj("videoId" to s.id)))),
            runs(
                *(artistRuns(c, s) + listOfNotNull(c.album(s.album)?.let { dot() }, c.album(s.album)?.let { browseRun(it.name, it.id) }) +
                    listOf(dot(), Json.obj("text" to "%d:%02d".format(s.seconds / 60, s.seconds % 60)))).toTypedArray()
            ),
        ),
        "playlistItemData" to Json.obj("videoId" to s.id),
    )

    private fun albumRow(c: Catalogue, a: Catalogue.Album) = row(
        pictureThumbnails(a.id),
        listOf(
            runs(Json.obj("text" to a.name)),
            runs(
                Json.obj("text" to "Album"), dot(),
                *listOfNotNull(c.artist(a.artist)?.let { browseRun(it.name, it.id) }).toTypedArray(),
                dot(), Json.obj("text" to a.year)
            ),
        ),
        "navigationEndpoint" to Json.obj("browseEndpoint" to Json.obj("browseId" to a.id)),
    )

    private fun artistRow(a: Catalogue.Artist) = row(
        pictureThumbnails(a.id),
        listOf(runs(Json.obj("text" to a.name)), runs(Json.obj("text" to "Artist"))),
        "navigationEndpoint" to Json.obj("browseEndpoint" to Json.obj("browseId" to a.id)),
    )

    private fun artistRuns(c: Catalogue, s: Catalogue.Song): List<Any> =
        c.artistsOf(s).flatMapIndexed { i, a ->
            listOfNotNull(if (i > 0) Json.obj("text" to ", ") else null, browseRun(a.name, a.id))
        }

    private fun browseRun(text: String, id: String) =
        Json.obj("text" to text, "navigationEndpoint" to Json.obj("browseEndpoint" to Json.obj("browseId" to id)))

    private fun dot() = Json.obj("text" to " • ")
}

fun runs(vararg run: Any) = Json.obj("runs" to run.toList())

fun JsonObject.str(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

/** The config server's key for [name] ("music", "yt"): the one the YouTube hosts accept. */
fun configKey(call: Call, name: String): String? =
    call.catalogue.section("config")?.asJsonObject?.getAsJsonObject("keys")?.get(name)?.asString

fun apiKeyError() = Reply.json(
    Json.obj("error" to Json.obj("code" to 400, "message" to "API key not valid. Please pass a valid API key.")), 400
)
