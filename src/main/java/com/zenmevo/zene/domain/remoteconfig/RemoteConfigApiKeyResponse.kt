package com.zenmevo.zene.domain.remoteconfig

/**
 * The API keys the config server hands out, one per outside service: music = YouTube Music,
 * yt = YouTube, lastfm = Last.fm, giphy = Giphy, spotify = the Spotify app's
 * "clientId:clientSecret".
 */
data class RemoteConfigApiKeyResponse(
    val music: String? = null,
    val yt: String? = null,
    val lastfm: String? = null,
    val giphy: String? = null,
    val spotify: String? = null,
)
