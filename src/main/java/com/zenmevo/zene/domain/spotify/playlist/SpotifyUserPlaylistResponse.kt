/*
 * A page of playlists; total counts all of them and next points at the following page.
 */
package com.zenmevo.zene.domain.spotify.playlist

/**
 * Spotify me/playlists: one page of the user's playlists.
 */
data class SpotifyUserPlaylistResponse(val items: List<Item?>?, val total: Int?, val next: String?) {
    data class Item(
        val id: String?,
        val name: String?,
        val description: String?,
        val images: List<SpotifyImage?>?,
    )
}

/**
 * Kept at top level so the track answer's album images can share it.
 */
data class SpotifyImage(val url: String?, val width: Int?, val height: Int?)
