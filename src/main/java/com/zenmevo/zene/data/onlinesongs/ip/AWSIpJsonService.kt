/*
 * Retrofit service that sends a GET to the base URL's root path and returns the body as a String.
 */
package com.zenmevo.zene.data.onlinesongs.ip

import retrofit2.http.GET

interface AWSIpJsonService {
    @GET("/")
    suspend fun ip(): String
}
