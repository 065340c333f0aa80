package com.zenmevo.zene.domain.lastfm

/**
 * An artist card of the player: key is the artist name as the song credits it (lower case), info
 * the Last.fm artist, desc its bio ("" when there is none).
 */
class ArtistsShortInfo(val key: String, val info: LastFMArtist, desc: String?) {
    val desc: String = desc ?: ""
}
