/*
 * Declares the YouTube web API search and next calls. Each posts a prepared JSON body with the API
 * key as a query parameter, and each may return null.
 */
package com.zenmevo.zene.data.onlinesongs.youtube

import com.zenmevo.zene.domain.yt.YoutubeNextResponse
import com.zenmevo.zene.domain.yt.YoutubeSearchResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * YouTube's (web) JSON API.
 */
interface YoutubeAPIService {
    @POST("search")
    suspend fun youtubeSearchResponse(
        @Body body: RequestBody, @Query("key") key: String
    ): YoutubeSearchResponse?

    @POST("next")
    suspend fun youtubeNextResponse(
        @Body body: RequestBody, @Query("key") key: String
    ): YoutubeNextResponse?
}
