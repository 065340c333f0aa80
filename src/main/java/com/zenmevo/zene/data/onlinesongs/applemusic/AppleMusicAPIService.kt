package com.zenmevo.zene.data.onlinesongs.applemusic

import com.zenmevo.zene.data.utils.AppleMusicAPI
import com.zenmevo.zene.domain.applemusic.AppleMusicPlaylistItemResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Apple Music's API for the signed-in user's library (paths in data.utils.AppleMusicAPI). token is
 * "Bearer <developer token>", userToken the Media-User-Token of the web sign-in.
 */
interface AppleMusicAPIService {
    @GET(AppleMusicAPI.APPLE_MUSIC_PLAYLIST_URL)
    suspend fun playlists(
        @Header("Authorization") token: String,
        @Header("Media-User-Token") userToken: String,
        @Header("Origin") origin: String = ORIGIN
    ): AppleMusicPlaylistItemResponse

    @GET(AppleMusicAPI.APPLE_MUSIC_PLAYLIST_TRACKS_URL)
    suspend fun playlistTracks(
        @Header("Authorization") token: String,
        @Header("Media-User-Token") userToken: String,
        @Path("playlist_id") id: String,
        @Query("include") include: String = "tracks",
        @Header("Origin") origin: String = ORIGIN
    ): AppleMusicPlaylistItemResponse

    companion object {
        const val ORIGIN = "https://music.apple.com"
    }
}
