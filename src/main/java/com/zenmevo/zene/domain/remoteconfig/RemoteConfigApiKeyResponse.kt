package com.zenmevo.zene.domain.remoteconfig

/**
 * The API keys the config server hands out, one per outside service: music = YouTube Music,
 * yt = YouTube.
 */
data class RemoteConfigApiKeyResponse(
    val music: String? = null,
    val yt: String? = null,
)
