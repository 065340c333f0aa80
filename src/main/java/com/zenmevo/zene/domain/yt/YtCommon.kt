package com.zenmevo.zene.domain.yt

/**
 * Pieces shared by the YouTube and YouTube Music JSON answers ("youtubei" shapes).
 */
data class Runs(val runs: List<Run?>? = null) {
    data class Run(val text: String? = null, val navigationEndpoint: NavigationEndpoint? = null)
}

data class NavigationEndpoint(
    val browseEndpoint: BrowseEndpoint? = null,
    val watchEndpoint: WatchEndpoint? = null,
    val searchEndpoint: SearchEndpoint? = null
) {
    data class BrowseEndpoint(val browseId: String? = null)
    data class WatchEndpoint(val videoId: String? = null, val playlistId: String? = null)
    data class SearchEndpoint(val query: String? = null)
}

data class Thumbnails(val thumbnails: List<Thumbnail?>? = null) {
    data class Thumbnail(val url: String? = null, val width: Int? = null, val height: Int? = null)

    /** The widest picture's URL (the lists come smallest first). */
    fun thumbnailURL(): String? = thumbnails?.filterNotNull()?.maxByOrNull { it.width ?: 0 }?.url
}
