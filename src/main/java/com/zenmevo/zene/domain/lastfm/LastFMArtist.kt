package com.zenmevo.zene.domain.lastfm

import com.google.gson.annotations.SerializedName

/**
 * A Last.fm artist as artist.search and artist.getinfo return it; listeners is a number sent as
 * text. bio is only present in artist.getinfo.
 */
data class LastFMArtist(
    val name: String?,
    val listeners: String?,
    val mbid: String?,
    val url: String?,
    val image: List<Image>?,
    val bio: Bio?,
) {
    data class Image(@SerializedName("#text") val text: String?, val size: String?)

    data class Bio(val summary: String?, val content: String?)

    /**
     * The largest image at 770px wide (Last.fm serves every size from the same file, the size
     * being a path segment such as /300x300/); "" when the artist has no image.
     */
    fun hdImage(): String {
        val url = image?.lastOrNull { !it.text.isNullOrEmpty() }?.text ?: return ""
        return url.replace(Regex("/i/u/[^/]+/"), "/i/u/770x0/")
    }
}
