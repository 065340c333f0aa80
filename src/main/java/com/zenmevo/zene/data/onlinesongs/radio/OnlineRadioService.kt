package com.zenmevo.zene.data.onlinesongs.radio

import com.zenmevo.zene.domain.OnlineRadioResponseItem
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Radio Browser's station lists. Every call takes its whole address (built by
 * data.utils.RadioOnlineAPI on activeRadioBaseURL()), so the base URL of the service is not used.
 */
interface OnlineRadioService {
    @GET
    suspend fun radioSearch(
        @Url url: String, @Query("countrycode") countryCode: String
    ): List<OnlineRadioResponseItem>

    /**
     * uuid holds one station uuid or several joined by commas.
     */
    @GET
    suspend fun favouriteRadio(
        @Url url: String, @Query("uuids") uuid: String
    ): List<OnlineRadioResponseItem>

    @GET
    suspend fun searchRadio(@Url url: String): List<OnlineRadioResponseItem>
}
