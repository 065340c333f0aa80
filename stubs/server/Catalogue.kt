package com.zenmevo.zene.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.File

object Json {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /** A JSON object from pairs; nulls are left out. */
    fun obj(vararg pairs: Pair<String, Any?>): Map<String, Any?> =
        linkedMapOf(*pairs.filter { it.second != null }.toTypedArray())
}

/**
 * The server's data: artists, albums, songs (each with a generated audio file), places for the IP
 * lookup, the config server's values. Hosts that need more (bios, events, news, radios, ...) read
 * their own sections of the same file through [section], or extra fields of an artist or song
 * through [raw].
 */
class Catalogue(val raw: JsonObject) {
    data class Artist(val id: String, val name: String, val genre: String? = null)
    data class Album(val id: String, val name: String, val artist: String, val year: String? = null)
    /** A song; every song of the file has "tags" (Gson leaves a missing list null). */
    data class Song(
        val id: String,
        val name: String,
        val artists: List<String>,
        val album: String? = null,
        val seconds: Int = 180,
        val tags: List<String> = emptyList(),
    )

    val artists: List<Artist> = list("artists", Artist::class.java)
    val albums: List<Album> = list("albums", Album::class.java)
    val songs: List<Song> = list("songs", Song::class.java)

    fun section(name: String) = raw.get(name)

    fun <T> list(name: String, type: Class<T>): List<T> =
        raw.getAsJsonArray(name)?.map { Json.gson.fromJson(it, type) } ?: emptyList()

    fun song(id: String?) = songs.firstOrNull { it.id == id }
    fun artist(id: String?) = artists.firstOrNull { it.id == id }
    fun album(id: String?) = albums.firstOrNull { it.id == id }
    fun artistsOf(song: Song) = song.artists.mapNotNull { artist(it) }
    fun songsOf(album: Album) = songs.filter { it.album == album.id }

    /** Every word of [query] (case ignored) is in [texts]. A blank query matches nothing. */
    fun matches(query: String, vararg texts: String?): Boolean {
        val words = query.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
        val text = texts.filterNotNull().joinToString(" ").lowercase()
        return words.isNotEmpty() && words.all { text.contains(it) }
    }

    fun songText(song: Song) = arrayOf(
        song.name, *artistsOf(song).map { it.name }.toTypedArray(), album(song.album)?.name,
        *song.tags.toTypedArray()
    )

    fun searchSongs(q: String) = songs.filter { matches(q, *songText(it)) }
    fun searchAlbums(q: String) =
        albums.filter { matches(q, it.name, artist(it.artist)?.name, it.year) }
    fun searchArtists(q: String) = artists.filter { matches(q, it.name, it.genre) }

    /** The songs to play after [song]: same artists first, then same tags, then the rest. */
    fun related(song: Song): List<Song> = (songs - song).sortedByDescending { other ->
        (if (other.artists.any { it in song.artists }) 10 else 0) + other.tags.count { it in song.tags }
    }

    companion object {
        fun load(file: File = catalogueFile()): Catalogue =
            Catalogue(Json.gson.fromJson(file.readText(), JsonObject::class.java))
    }
}
