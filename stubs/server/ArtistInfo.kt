package com.zenmevo.zene.server

import com.google.gson.JsonObject

/**
 * Catalogue reads shared by the hosts of artist pages, radio, lyrics and playlist import (the
 * sections "artistInfo", "events", "news", "lyrics", "spotify", "appleMusic", ...).
 */
fun Catalogue.obj(name: String): JsonObject = section(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

fun Catalogue.objects(name: String): List<JsonObject> =
    section(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

/** The artist's extra data of "artistInfo" (bio, listeners, followers, socials, instagram). */
fun Catalogue.info(a: Catalogue.Artist): JsonObject = obj("artistInfo").getAsJsonObject(a.id) ?: JsonObject()

/** The artist whose name is [name] (case ignored). */
fun Catalogue.artistNamed(name: String?) = artists.firstOrNull { it.name.equals(name?.trim(), true) }

/** The first artist whose name appears in [text] (case ignored), as pages searched by name find it. */
fun Catalogue.artistIn(text: String?) = artists.firstOrNull { text.orEmpty().lowercase().contains(it.name.lowercase()) }

fun Catalogue.artistNames(s: Catalogue.Song) = artistsOf(s).joinToString(", ") { it.name }

fun Catalogue.songIds(o: JsonObject): List<Catalogue.Song> =
    o.getAsJsonArray("songs")?.mapNotNull { song(it.asString) } ?: emptyList()

/** "Neon Heart" -> "neon-heart". */
fun slug(s: String) = s.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

fun escapeHtml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
