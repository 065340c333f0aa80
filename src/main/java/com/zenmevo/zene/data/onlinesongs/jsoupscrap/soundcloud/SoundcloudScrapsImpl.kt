/*
 * Loads the mobile SoundCloud page, cuts the client id out of its HTML between fixed markers, and
 * emits it once on the IO dispatcher.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.jsoupResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jsoup.Jsoup

class SoundcloudScrapsImpl @Inject constructor() : SoundcloudScrapImplInterface {

    override suspend fun getClientId() = flow {
        val response = "https://m.soundcloud.com/".jsoupResponseData()
        // the client id is embedded in the page's inline JSON as "clientId":"..."
        val clientId = Jsoup.parse(response!!).html()
            .substringAfter("\"clientId\":\"")
            .substringBefore("\",\"")

        // If the markers are absent, the whole HTML is emitted, because both substring calls
        // return their input when the delimiter is missing.
        emit(clientId)
    }.flowOn(Dispatchers.IO)
}
