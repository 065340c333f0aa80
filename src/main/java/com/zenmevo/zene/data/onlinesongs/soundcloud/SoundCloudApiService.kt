/*
 * Declares the two SoundCloud calls that find an artist's profile. The first is a user search that
 * returns one hit by default. The second fetches the web-profiles list for that user's numeric id.
 */
package com.zenmevo.zene.data.onlinesongs.soundcloud

import com.zenmevo.zene.domain.soundcloud.SoundCloudProfileResponse
import com.zenmevo.zene.domain.soundcloud.SoundCloudUsersResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * SoundCloud's web API; clientId is the one the mobile site embeds (SoundcloudScrapsImpl).
 */
interface SoundCloudApiService {
    @GET("search/users")
    suspend fun searchUsers(
        @Query("q") q: String, @Query("client_id") clientId: String, @Query("limit") limit: Int = 1
    ): SoundCloudUsersResponse

    /**
     * The numeric id is placed inside a soundcloud:users:<id> name in the path.
     */
    @GET("users/soundcloud:users:{id}/web-profiles")
    suspend fun webProfiles(
        @Path("id") id: Long, @Query("client_id") clientId: String
    ): SoundCloudProfileResponse
}
