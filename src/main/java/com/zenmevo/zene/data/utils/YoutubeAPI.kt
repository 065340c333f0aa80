package com.zenmevo.zene.data.utils

import com.google.gson.JsonObject
import com.zenmevo.zene.domain.IpJsonResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The JSON bodies of the YouTube Music ("WEB_REMIX") and YouTube ("WEB") API calls. The user's
 * country (from the IP lookup) sets the region of the answers.
 */
object YoutubeAPI {
    private const val MUSIC_CLIENT = "WEB_REMIX"
    private const val MUSIC_CLIENT_VERSION = "1.20240101.01.00"
    private const val WEB_CLIENT = "WEB"
    private const val WEB_CLIENT_VERSION = "2.20240101.00.00"

    // Search filters: a protobuf whose nested field number names the kind of row.
    private const val SONGS_FILTER = "EgWKAQIIAWoKEAkQBRAKEAMQBA=="
    private const val ALBUMS_FILTER = "EgWKAQIYAWoKEAkQBRAKEAMQBA=="
    private const val ARTISTS_FILTER = "EgWKAQIgAWoKEAkQBRAKEAMQBA=="

    private fun body(
        ip: IpJsonResponse?, client: String, version: String, vararg fields: Pair<String, Any>
    ): RequestBody = JsonObject().apply {
        add("context", JsonObject().apply {
            add("client", JsonObject().apply {
                addProperty("clientName", client)
                addProperty("clientVersion", version)
                addProperty("hl", "en")
                addProperty("gl", ip?.countryCode?.uppercase() ?: "US")
            })
        })
        fields.forEach { (k, v) -> if (v is Boolean) addProperty(k, v) else addProperty(k, v.toString()) }
    }.toString().toRequestBody("application/json".toMediaType())

    private fun music(ip: IpJsonResponse?, vararg fields: Pair<String, Any>) =
        body(ip, MUSIC_CLIENT, MUSIC_CLIENT_VERSION, *fields)

    /** Search of everything (songs, albums, artists shelves). */
    fun ytMusicMainSearchJsonBody(ip: IpJsonResponse?, q: String) = music(ip, "query" to q)

    fun ytMusicSearchAllSongsJsonBody(ip: IpJsonResponse?, artists: String) =
        music(ip, "query" to artists, "params" to SONGS_FILTER)

    fun ytMusicArtistsAlbumsJsonBody(ip: IpJsonResponse?, name: String) =
        music(ip, "query" to name, "params" to ALBUMS_FILTER)

    fun ytMusicArtistsSearchJsonBody(ip: IpJsonResponse?, name: String) =
        music(ip, "query" to name, "params" to ARTISTS_FILTER)

    fun ytMusicSearchSuggestionJsonBody(ip: IpJsonResponse?, text: String) = music(ip, "input" to text)

    /** The queue that plays after [videoId] (its radio). */
    fun ytMusicNextJsonBody(ip: IpJsonResponse?, videoId: String) =
        music(ip, "videoId" to videoId, "playlistId" to "RDAMVM$videoId", "isAudioOnly" to true)

    fun ytMusicPlayerJsonBody(ip: IpJsonResponse?, videoId: String) = music(ip, "videoId" to videoId)

    fun ytMusicBrowseJsonBody(ip: IpJsonResponse?, browseId: String) = music(ip, "browseId" to browseId)

    /** YouTube (videos) search, for the mood playlists. */
    fun ytArtistsPlaylistJsonBody(ip: IpJsonResponse?, query: String) =
        body(ip, WEB_CLIENT, WEB_CLIENT_VERSION, "query" to query)

    /** YouTube (videos) watch page of [videoId], for its merchandise shelf. */
    fun ytNextJsonBody(ip: IpJsonResponse?, videoId: String) =
        body(ip, WEB_CLIENT, WEB_CLIENT_VERSION, "videoId" to videoId)
}
