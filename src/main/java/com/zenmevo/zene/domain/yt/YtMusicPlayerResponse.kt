package com.zenmevo.zene.domain.yt

/**
 * YouTube Music "player" answer: the details of one video; an unknown id has no videoDetails.
 */
data class YtMusicPlayerResponse(val videoDetails: VideoDetails? = null) {
    data class VideoDetails(
        val videoId: String? = null,
        val title: String? = null,
        val author: String? = null,
        val lengthSeconds: String? = null,
        val thumbnail: Thumbnails? = null
    )
}
