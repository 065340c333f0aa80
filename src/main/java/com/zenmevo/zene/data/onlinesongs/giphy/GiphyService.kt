/*
 * Retrofit call for searching Giphy gifs, giving at most 25 results rated g unless the caller asks
 * otherwise.
 */
package com.zenmevo.zene.data.onlinesongs.giphy

import com.zenmevo.zene.domain.giphy.GiphySearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Giphy's API.
 */
interface GiphyService {
    @GET("gifs/search")
    suspend fun searchGifs(
        @Query("api_key") key: String,
        @Query("q") q: String,
        @Query("limit") limit: Int = 25,
        @Query("rating") rating: String = "g"
    ): GiphySearchResponse
}
