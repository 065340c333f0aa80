package com.zenmevo.zene.domain.spotify.music

import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistResponse

/**
 * Spotify search with type=playlist: one page of playlists.
 */
data class SpotifySearchPlaylistsResponse(val playlists: SpotifyUserPlaylistResponse?)
