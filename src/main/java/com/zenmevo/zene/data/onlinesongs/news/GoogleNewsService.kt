package com.zenmevo.zene.data.onlinesongs.news

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google News RSS; the feed comes back as its XML text.
 */
interface GoogleNewsService {
    @GET("search")
    suspend fun searchNews(
        @Query("q") q: String,
        @Query("hl") hl: String = "en-US",
        @Query("gl") gl: String = "US",
        @Query("ceid") ceid: String = "US:en"
    ): String
}
