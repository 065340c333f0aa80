package com.zenmevo.zene.domain.spotify.playlist

/**
 * Spotify me/tracks and playlists/{id}/tracks: one page of tracks and the total count.
 */
data class SpotifyUserPlaylistTrackResponse(val items: List<Item?>?, val total: Int?) {
    data class Item(val track: Track?)

    data class Track(
        val id: String?,
        val name: String?,
        val artists: List<Artist?>?,
        val album: Album?,
    )

    data class Artist(val name: String?)

    data class Album(val name: String?, val images: List<SpotifyImage?>?)
}
