/*
 * Returns artists and their posts together; both lists and their elements may be null.
 */
package com.zenmevo.zene.data.api.model

import androidx.annotation.Keep

@Keep
data class ZeneArtistsPostsResponse(
    val artists: List<ZeneMusicDataItems?>?,
    val posts: List<ZeneArtistsPostItems?>?
)
