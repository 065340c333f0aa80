package com.zenmevo.zene.domain.yt

/**
 * YouTube Music search answer: tabs of shelves ("Songs", "Albums", "Artists", ...), each a list of
 * rows whose first flex column is the title and second the type, artists, album and length.
 */
data class YtMusicSearchResponse(val contents: Contents? = null) {
    data class Contents(val tabbedSearchResultsRenderer: TabbedSearchResultsRenderer? = null)
    data class TabbedSearchResultsRenderer(val tabs: List<Tab?>? = null)
    data class Tab(val tabRenderer: TabRenderer? = null)
    data class TabRenderer(val content: Content? = null)
    data class Content(val sectionListRenderer: SectionListRenderer? = null)
    data class SectionListRenderer(val contents: List<Section?>? = null)
    data class Section(val musicShelfRenderer: MusicShelfRenderer? = null)

    data class MusicShelfRenderer(val title: Runs? = null, val contents: List<Item?>? = null) {
        /** The artists of the shelf's first row. */
        val artists: String? get() = contents?.firstOrNull()?.artists

        /** The first row's title, whatever the row is (on an "Artists" shelf, the artist's name). */
        val artistsNoCheck: String? get() = contents?.firstOrNull()?.theName()
    }

    data class Item(val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer? = null) {
        /** The runs of the second column that link to an artist's channel ("UC..."), joined. */
        val artists: String?
            get() = musicResponsiveListItemRenderer?.flexColumns?.getOrNull(1)
                ?.musicResponsiveListItemFlexColumnRenderer?.text?.runs
                ?.filter { it?.navigationEndpoint?.browseEndpoint?.browseId?.startsWith("UC") == true }
                ?.mapNotNull { it?.text }?.takeIf { it.isNotEmpty() }?.joinToString(", ")

        fun theName(): String? = musicResponsiveListItemRenderer?.names()?.first
    }

    data class MusicResponsiveListItemRenderer(
        val thumbnail: MusicThumbnail? = null,
        val flexColumns: List<FlexColumn?>? = null,
        val navigationEndpoint: NavigationEndpoint? = null,
        val playlistItemData: PlaylistItemData? = null
    ) {
        /** The title and the video id (for a song row; null for albums and artists). */
        fun names(): Pair<String?, String?> {
            val run = flexColumns?.firstOrNull()?.musicResponsiveListItemFlexColumnRenderer?.text?.runs
                ?.firstOrNull()
            return run?.text to (playlistItemData?.videoId ?: run?.navigationEndpoint?.watchEndpoint?.videoId)
        }
    }

    data class PlaylistItemData(val videoId: String? = null)
    data class MusicThumbnail(val musicThumbnailRenderer: MusicThumbnailRenderer? = null)
    data class MusicThumbnailRenderer(val thumbnail: Thumbnails? = null)
    data class FlexColumn(val musicResponsiveListItemFlexColumnRenderer: FlexColumnRenderer? = null)
    data class FlexColumnRenderer(val text: Runs? = null)
}
