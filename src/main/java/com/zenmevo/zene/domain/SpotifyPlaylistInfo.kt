package com.zenmevo.zene.domain

import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistResponse
import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistTrackResponse

/**
 * The card for the user's liked songs, listed before the Spotify playlists.
 */
fun toSpotifyLiked() = ImportPlaylistInfoData("liked_spotify", "Liked Songs", null, null)

/**
 * The track with its artists joined by ", " and the album's first (largest) image; null when the
 * entry has no track (a removed one).
 */
fun SpotifyUserPlaylistTrackResponse.Item.toTrack(): ImportPlaylistTrackInfoData? {
    val t = track ?: return null
    return ImportPlaylistTrackInfoData(
        t.name, t.artists?.mapNotNull { it?.name }?.joinToString(", "),
        t.album?.images?.firstOrNull()?.url
    )
}
