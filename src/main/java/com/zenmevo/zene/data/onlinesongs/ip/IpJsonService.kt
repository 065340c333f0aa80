/*
 * Retrofit service that sends a GET to the relative path json and returns the body as an
 * IpJsonResponse.
 */
package com.zenmevo.zene.data.onlinesongs.ip

import com.zenmevo.zene.domain.IpJsonResponse
import retrofit2.http.GET

interface IpJsonService {
    @GET("json")
    suspend fun ip(): IpJsonResponse
}
