/*
 * Serves the signed-in user's Spotify library. Before each request it reads the saved user token
 * from the app's DataStore. The paged calls turn a page number into an item offset using PAGE.
 * PAGE must stay equal to the service's default limit, or pages would overlap or skip tracks.
 */
package com.zenmevo.zene.data.onlinesongs.spotify.users.implementation

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.datastore.spotifyTokenFlow
import com.zenmevo.zene.data.onlinesongs.spotify.users.SpotifyUsersAPIService
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistResponse
import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistTrackResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SpotifyUsersAPIImpl @Inject constructor(
    private val spotifyAPI: SpotifyUsersAPIService
) : SpotifyUsersAPIImplInterface {

    /**
     * The token the Spotify sign-in saved; with none saved, Spotify answers 401 and the flow
     * fails.
     */
    private suspend fun token(): String {
        val data = DataStorageManager.getDataStore(ApplicationModule.context).data
        return "Bearer ${spotifyTokenFlow(data).first()}"
    }

    override suspend fun usersPlaylists(): Flow<SpotifyUserPlaylistResponse> = flow {
        emit(spotifyAPI.userPlaylists(token()))
    }.flowOn(Dispatchers.IO)

    override suspend fun userLiked(page: Int): Flow<SpotifyUserPlaylistTrackResponse?> = flow {
        // Page 2 gives offset 100, which returns tracks 101 to 150.
        emit(spotifyAPI.userLiked(token(), page * PAGE))
    }.flowOn(Dispatchers.IO)

    override suspend fun playlistTrack(id: String, page: Int): Flow<SpotifyUserPlaylistTrackResponse?> =
        flow {
            emit(spotifyAPI.playlistTracks(token(), id, page * PAGE))
        }.flowOn(Dispatchers.IO)

    companion object {
        // Equals the limit of 50 that the service sends by default.
        const val PAGE = 50
    }
}
