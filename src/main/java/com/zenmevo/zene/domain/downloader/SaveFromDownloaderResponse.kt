package com.zenmevo.zene.domain.downloader

/**
 * The media files of one video; audio-only files have audio = true and no video.
 */
data class SaveFromDownloaderResponse(
    val id: String? = null,
    val url: List<MediaUrl?>? = null,
) {
    data class MediaUrl(
        val url: String? = null,
        val type: String? = null,
        val quality: String? = null,
        val audio: Boolean? = null,
        val no_audio: Boolean? = null,
    )
}
