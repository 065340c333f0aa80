/*
 * Mirrors the browse JSON in two layouts: a single-column one, whose first tab holds a section
 * list, and a two-column one that also carries secondaryContents. sections() reads only the
 * single-column layout's first tab and drops null sections. It returns an empty list when any
 * level on that path is missing. Row lists reuse YtMusicSearchResponse.Item, so the search helpers
 * artists and theName work on playlist and album rows too.
 */
package com.zenmevo.zene.domain.yt

/**
 * YouTube Music "browse" answer for the user's library: a grid of playlists, or the rows of one
 * playlist; for an album, its header in the tab and its songs in the secondary contents.
 */
data class YtMusicBrowseResponse(val contents: Contents? = null) {
    data class Contents(
        val singleColumnBrowseResultsRenderer: TabsRenderer? = null,
        val twoColumnBrowseResultsRenderer: TabsRenderer? = null
    )

    /**
     * sections() never reads secondaryContents, so anything placed there has to be read directly
     * from the two-column renderer.
     */
    data class TabsRenderer(val tabs: List<Tab?>? = null, val secondaryContents: Content? = null)
    data class Tab(val tabRenderer: TabRenderer? = null)
    data class TabRenderer(val content: Content? = null)
    data class Content(val sectionListRenderer: SectionListRenderer? = null)
    data class SectionListRenderer(val contents: List<Section?>? = null)
    /**
     * musicPlaylistShelfRenderer and musicShelfRenderer share PlaylistShelfRenderer, so both row
     * lists are read the same way.
     */
    data class Section(
        val gridRenderer: GridRenderer? = null,
        val musicPlaylistShelfRenderer: PlaylistShelfRenderer? = null,
        val musicResponsiveHeaderRenderer: HeaderRenderer? = null,
        val musicShelfRenderer: PlaylistShelfRenderer? = null
    )

    data class HeaderRenderer(
        val title: Runs? = null,
        val straplineTextOne: Runs? = null,
        val description: Description? = null,
        val thumbnail: YtMusicSearchResponse.MusicThumbnail? = null
    )

    data class Description(val musicDescriptionShelfRenderer: DescriptionShelf? = null)
    data class DescriptionShelf(val description: Runs? = null)

    data class GridRenderer(val items: List<GridItem?>? = null)
    data class GridItem(val musicTwoRowItemRenderer: TwoRowItemRenderer? = null)
    data class TwoRowItemRenderer(
        val title: Runs? = null,
        val subtitle: Runs? = null,
        val thumbnailRenderer: YtMusicSearchResponse.MusicThumbnail? = null,
        val navigationEndpoint: NavigationEndpoint? = null
    )

    data class PlaylistShelfRenderer(val contents: List<YtMusicSearchResponse.Item?>? = null)

    fun sections(): List<Section> = contents?.singleColumnBrowseResultsRenderer?.tabs?.firstOrNull()
        ?.tabRenderer?.content?.sectionListRenderer?.contents?.filterNotNull().orEmpty()
}
