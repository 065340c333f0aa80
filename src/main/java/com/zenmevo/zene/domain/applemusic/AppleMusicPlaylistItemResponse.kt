package com.zenmevo.zene.domain.applemusic

/**
 * Apple Music library resources (me/library/...): playlist folders' children, or one playlist
 * with its tracks under relationships when asked with include=tracks.
 */
data class AppleMusicPlaylistItemResponse(val data: List<Data?>?, val next: String?) {
    data class Data(
        val id: String?,
        val type: String?,
        val attributes: Attributes?,
        val relationships: Relationships?,
    )

    data class Attributes(
        val name: String?,
        val artistName: String?,
        val description: Description?,
        val artwork: Artwork?,
    )

    data class Description(val standard: String?)

    /**
     * url holds {w} and {h} placeholders for the size wanted.
     */
    data class Artwork(val url: String?) {
        fun image() = url?.replace("{w}", "500")?.replace("{h}", "500")
    }

    data class Relationships(val tracks: AppleMusicPlaylistItemResponse?)
}
