package com.zenmevo.zene.data.onlinesongs.instagram

import com.zenmevo.zene.domain.instagram.InstagramUserInfoResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Instagram's web profile lookup; it answers only with the web app's id header.
 */
interface InstagramInfoService {
    @GET("api/v1/users/web_profile_info/")
    suspend fun userInfo(
        @Query("username") username: String,
        @Header("x-ig-app-id") appId: String = "936619743392459"
    ): InstagramUserInfoResponse
}
