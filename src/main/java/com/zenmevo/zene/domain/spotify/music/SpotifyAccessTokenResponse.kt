/*
 * Holds an access token with its expiry and token type, each of which may be null.
 */
package com.zenmevo.zene.domain.spotify.music

data class SpotifyAccessTokenResponse(
    val access_token: String?,
    val expires_in: Int?,
    val token_type: String?
)
