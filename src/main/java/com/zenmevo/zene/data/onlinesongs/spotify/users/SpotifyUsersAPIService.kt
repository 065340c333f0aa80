/*
 * Declares the Spotify calls for the signed-in user: their playlists, their liked tracks and a
 * playlist's tracks. The last two are paged by an item offset, with a default limit of 50 per
 * page.
 */
package com.zenmevo.zene.data.onlinesongs.spotify.users

import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistResponse
import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistTrackResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Spotify's Web API for the signed-in user. token is "Bearer <user token>".
 */
interface SpotifyUsersAPIService {
    @GET("me/playlists")
    suspend fun userPlaylists(
        @Header("Authorization") token: String, @Query("limit") limit: Int = 50
    ): SpotifyUserPlaylistResponse

    /**
     * offset counts tracks, not pages; SpotifyUsersAPIImpl passes page * 50.
     */
    @GET("me/tracks")
    suspend fun userLiked(
        @Header("Authorization") token: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int = 50
    ): SpotifyUserPlaylistTrackResponse

    @GET("playlists/{id}/tracks")
    suspend fun playlistTracks(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int = 50
    ): SpotifyUserPlaylistTrackResponse
}
