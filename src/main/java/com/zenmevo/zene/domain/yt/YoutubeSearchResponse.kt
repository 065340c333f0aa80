/*
 * Nests
 * contents.twoColumnSearchResultsRenderer.primaryContents.sectionListRenderer.contents[].itemSectionRenderer.contents[].videoRenderer.
 * Only rows that carry a videoRenderer are videos; other rows leave it null. Title and channel
 * come as Runs of text pieces.
 */
package com.zenmevo.zene.domain.yt

/**
 * YouTube (web) search answer: video rows in item sections.
 */
data class YoutubeSearchResponse(val contents: Contents? = null) {
    data class Contents(val twoColumnSearchResultsRenderer: TwoColumnSearchResultsRenderer? = null)
    data class TwoColumnSearchResultsRenderer(val primaryContents: PrimaryContents? = null)
    data class PrimaryContents(val sectionListRenderer: SectionListRenderer? = null)
    data class SectionListRenderer(val contents: List<Section?>? = null)
    data class Section(val itemSectionRenderer: ItemSectionRenderer? = null)
    data class ItemSectionRenderer(val contents: List<Item?>? = null)
    data class Item(val videoRenderer: VideoRenderer? = null)

    data class VideoRenderer(
        val videoId: String? = null,
        val title: Runs? = null,
        val ownerText: Runs? = null,
        val thumbnail: Thumbnails? = null
    ) {
        /**
         * Delegates to Thumbnails.thumbnailURL, so the widest picture wins and a missing list
         * gives null.
         */
        fun thumbnailURL(): String? = thumbnail?.thumbnailURL()
    }
}
