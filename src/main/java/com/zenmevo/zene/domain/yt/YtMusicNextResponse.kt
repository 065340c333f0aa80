/*
 * songs() walks the watch-next tabs and takes only the first one. It follows musicQueueRenderer
 * down to the playlist panel, keeping each entry's playlistPanelVideoRenderer and dropping entries
 * without one. A missing level gives an empty list. Each panel entry becomes a MusicData through
 * toMusicData(), which takes the title from the first title run and the artists from the
 * channel-linked byline runs.
 */
package com.zenmevo.zene.domain.yt

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType

/**
 * YouTube Music "next" answer: the queue ("up next") that plays after a song, as a playlist panel.
 */
data class YtMusicNextResponse(val contents: Contents? = null) {
    data class Contents(val singleColumnMusicWatchNextResultsRenderer: WatchNext? = null)
    data class WatchNext(val tabbedRenderer: TabbedRenderer? = null)
    data class TabbedRenderer(val watchNextTabbedResultsRenderer: TabbedResults? = null)
    data class TabbedResults(val tabs: List<Tab?>? = null)
    data class Tab(val tabRenderer: TabRenderer? = null)
    data class TabRenderer(val content: Content? = null)
    data class Content(val musicQueueRenderer: MusicQueueRenderer? = null)
    data class MusicQueueRenderer(val content: QueueContent? = null)
    data class QueueContent(val playlistPanelRenderer: PlaylistPanelRenderer? = null)
    data class PlaylistPanelRenderer(val contents: List<PanelItem?>? = null)
    data class PanelItem(val playlistPanelVideoRenderer: PlaylistPanelVideoRenderer? = null)

    data class PlaylistPanelVideoRenderer(
        val videoId: String? = null,
        val title: Runs? = null,
        val longBylineText: Runs? = null,
        val thumbnail: Thumbnails? = null
    ) {
        /** The byline runs that link to an artist's channel, joined. */
        fun artists(): String? = longBylineText?.runs
            ?.filter { it?.navigationEndpoint?.browseEndpoint?.browseId?.startsWith("UC") == true }
            ?.mapNotNull { it?.text }?.takeIf { it.isNotEmpty() }?.joinToString(", ")

        /**
         * A missing thumbnail becomes "", while title, artists and videoId stay null when absent.
         * For a byline of runs "A" → UC…, " & ", "B" → UC…, " • ", "Album" → an album id,
         * artists() gives "A, B". A byline with no channel-linked run gives null, not "".
         */
        fun toMusicData() = MusicData(
            thumbnail?.thumbnailURL() ?: "", title?.runs?.firstOrNull()?.text, artists(), videoId,
            MusicType.MUSIC
        )
    }

    /** The queue's songs, in order. */
    fun songs(): List<PlaylistPanelVideoRenderer> = contents?.singleColumnMusicWatchNextResultsRenderer
        ?.tabbedRenderer?.watchNextTabbedResultsRenderer?.tabs?.firstOrNull()?.tabRenderer?.content
        ?.musicQueueRenderer?.content?.playlistPanelRenderer?.contents
        ?.mapNotNull { it?.playlistPanelVideoRenderer } ?: emptyList()
}
