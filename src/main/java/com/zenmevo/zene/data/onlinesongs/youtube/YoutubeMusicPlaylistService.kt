package com.zenmevo.zene.data.onlinesongs.youtube

import com.zenmevo.zene.domain.yt.YtMusicBrowseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * YouTube Music's JSON API with the user's sign-in (cookie and authorization), for the user's library.
 */
interface YoutubeMusicPlaylistService {
    @POST("browse")
    suspend fun browse(
        @Body body: RequestBody,
        @Query("key") key: String,
        @Header("Cookie") cookie: String,
        @Header("Authorization") authorization: String,
    ): YtMusicBrowseResponse
}
