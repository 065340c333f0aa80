package com.zenmevo.zene.data.onlinesongs.youtube

import com.zenmevo.zene.domain.yt.YoutubeSearchTextSuggestionResponse
import com.zenmevo.zene.domain.yt.YtMusicBrowseResponse
import com.zenmevo.zene.domain.yt.YtMusicNextResponse
import com.zenmevo.zene.domain.yt.YtMusicPlayerResponse
import com.zenmevo.zene.domain.yt.YtMusicSearchResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * YouTube Music's JSON API; every call posts a body from data.utils.YoutubeAPI with the API key.
 */
interface YoutubeMusicAPIService {
    @POST("search")
    suspend fun youtubeSearchResponse(
        @Body body: RequestBody, @Query("key") key: String
    ): YtMusicSearchResponse

    /** The same search, with a body that filters one kind of row (songs or albums). */
    @POST("search")
    suspend fun youtubeSearchAllSongsResponse(
        @Body body: RequestBody, @Query("key") key: String
    ): YtMusicSearchResponse

    @POST("music/get_search_suggestions")
    suspend fun youtubeSearchSuggestion(
        @Body body: RequestBody, @Query("key") key: String
    ): YoutubeSearchTextSuggestionResponse?

    @POST("next")
    suspend fun youtubeNextResponse(
        @Body body: RequestBody, @Query("key") key: String
    ): YtMusicNextResponse

    @POST("player")
    suspend fun youtubePlayerResponse(
        @Body body: RequestBody, @Query("key") key: String
    ): YtMusicPlayerResponse

    /** A public page such as an album (its "MPRE..." browse id). */
    @POST("browse")
    suspend fun youtubeBrowseResponse(
        @Body body: RequestBody, @Query("key") key: String
    ): YtMusicBrowseResponse
}
