package com.zenmevo.zene.domain.remoteconfig

/**
 * The API keys the config server hands out, one per outside service: music = YouTube Music,
 * yt = YouTube, lastfm = Last.fm, giphy = Giphy, spotify = the Spotify app's
 * "clientId:clientSecret"; releasePlaylists are the YouTube playlists that the new releases are
 * read from.
 */
data class RemoteConfigApiKeyResponse(
    val music: String? = null,
    val yt: String? = null,
    val lastfm: String? = null,
    val giphy: String? = null,
    val spotify: String? = null,
    val releasePlaylists: List<String>? = null,
)
