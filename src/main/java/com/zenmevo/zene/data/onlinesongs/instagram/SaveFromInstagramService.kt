package com.zenmevo.zene.data.onlinesongs.instagram

import com.zenmevo.zene.domain.instagram.SaveFromInstagramStoriesResponse
import com.zenmevo.zene.domain.instagram.SaveFromInstagramUserInfoResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * SaveFrom's Instagram lookups: a user by name, then that user's stories by numeric id.
 */
interface SaveFromInstagramService {
    @GET("userinfo")
    suspend fun userInfoByUsername(@Query("username") username: String): SaveFromInstagramUserInfoResponse

    @GET("stories")
    suspend fun userStories(@Query("pk") pk: Long?): SaveFromInstagramStoriesResponse
}
