package com.zenmevo.zene.domain

/**
 * What a web sign-in to YouTube Music or Apple Music leaves behind: the session cookie and the
 * authorization token sent with the user's library requests. Both may be missing.
 */
data class WebMusicLoginTokens(
    val cookie: String? = null,
    val token: String? = null
)
