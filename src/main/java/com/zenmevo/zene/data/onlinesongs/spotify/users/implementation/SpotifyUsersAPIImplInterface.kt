package com.zenmevo.zene.data.onlinesongs.spotify.users.implementation

import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistResponse
import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistTrackResponse
import kotlinx.coroutines.flow.Flow

interface SpotifyUsersAPIImplInterface {
    /**
     * The signed-in user's playlists.
     */
    suspend fun usersPlaylists(): Flow<SpotifyUserPlaylistResponse>

    /**
     * Page number page (50 tracks each, from 0) of the user's liked songs.
     */
    suspend fun userLiked(page: Int): Flow<SpotifyUserPlaylistTrackResponse?>

    /**
     * Page number page (50 tracks each, from 0) of playlist id.
     */
    suspend fun playlistTrack(id: String, page: Int): Flow<SpotifyUserPlaylistTrackResponse?>
}
