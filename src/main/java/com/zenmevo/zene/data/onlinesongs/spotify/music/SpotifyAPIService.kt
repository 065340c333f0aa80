/*
 * Declares the Spotify calls made with an app token: exchanging client credentials for a token,
 * reading a playlist's tracks and searching playlists. SpotifyAPIImpl gets a token from the first
 * call and passes it to the other two.
 */
package com.zenmevo.zene.data.onlinesongs.spotify.music

import com.zenmevo.zene.domain.spotify.music.SpotifyAccessTokenResponse
import com.zenmevo.zene.domain.spotify.music.SpotifySearchPlaylistsResponse
import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistTrackResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Spotify's Web API with an app token (client credentials). token is "Bearer <access_token>".
 */
interface SpotifyAPIService {
    /**
     * The app token from Spotify's accounts host (a whole address); basic is "Basic
     * base64(clientId:clientSecret)".
     */
    @FormUrlEncoded
    @POST
    suspend fun accessToken(
        @Url url: String,
        @Header("Authorization") basic: String,
        @Field("grant_type") grantType: String = "client_credentials"
    ): SpotifyAccessTokenResponse

    /**
     * Only the first page of up to 50 tracks is requested; no offset is sent, so later tracks are
     * never read.
     */
    @GET("playlists/{id}/tracks")
    suspend fun playlistTracks(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Query("limit") limit: Int = 50
    ): SpotifyUserPlaylistTrackResponse

    /**
     * With the default limit of 1 only the best playlist match comes back, and moodTopSongs uses
     * its id.
     */
    @GET("search")
    suspend fun searchPlaylists(
        @Header("Authorization") token: String,
        @Query("q") q: String,
        @Query("type") type: String = "playlist",
        @Query("limit") limit: Int = 1
    ): SpotifySearchPlaylistsResponse
}
