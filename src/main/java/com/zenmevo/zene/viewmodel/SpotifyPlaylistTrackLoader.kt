/*
 * Loads one imported Spotify playlist into playlistTrackers: it marks the item selected, clears
 * the list, fetches page 0, then uses that page's total to fetch the rest in order. The id
 * "liked_spotify" reads liked songs; any other id reads that playlist.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.ImportPlaylistInfoData
import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistTrackResponse
import com.zenmevo.zene.domain.toTrack
import kotlinx.coroutines.flow.firstOrNull

class SpotifyPlaylistTrackLoader(
    private val item: ImportPlaylistInfoData, private val model: PlaylistImportViewModel
) {
    suspend fun load() {
        item.id?.let { id ->
            if (model.selectedPlaylist == item) return
            // The selection is set before fetching, so a second call for the same item while this
            // one is still running returns early.
            model.selectedPlaylist = item
            model.playlistTrackers.clear()

            val first = fetchPage(id, 0)
            addTracks(first)

            // Page 0 is already loaded; fetch the following pages of 50
            val total = first?.total ?: 0
            // With total 120 this runs pages 0 to 2; page 0 is skipped, so pages 1 and 2 are
            // fetched.
            repeat((total + 49) / 50) { page ->
                if (page > 0) {
                    // A failing later page is skipped and the loop goes on; a failure on page 0 is
                    // not caught here.
                    try {
                        addTracks(fetchPage(id, page))
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
        }
    }

    private suspend fun fetchPage(id: String, offset: Int): SpotifyUserPlaylistTrackResponse? {
        return if (id == "liked_spotify") {
            model.spotifyUserAPI.userLiked(offset).firstOrNull()
        } else {
            model.spotifyUserAPI.playlistTrack(id, offset).firstOrNull()
        }
    }

    /**
     * Null responses, null items and entries whose toTrack gives null add nothing.
     */
    private fun addTracks(response: SpotifyUserPlaylistTrackResponse?) {
        response?.items?.forEach { entry ->
            entry?.toTrack()?.let { model.playlistTrackers.add(it) }
        }
    }
}
