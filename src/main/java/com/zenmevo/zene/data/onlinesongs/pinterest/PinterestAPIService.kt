package com.zenmevo.zene.data.onlinesongs.pinterest

import com.zenmevo.zene.domain.pinterest.PinterestSearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Pinterest's web resource for pin search. data is the JSON of the search options.
 */
interface PinterestAPIService {
    @GET("resource/BaseSearchResource/get/")
    suspend fun searchPins(
        @Query("source_url") sourceUrl: String, @Query("data") data: String
    ): PinterestSearchResponse
}
