/*
 * Loads an artist's Facebook page on the IO dispatcher, parses it with Jsoup and emits a single
 * cursor token cut from the page HTML.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.facebook

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.jsoupResponseData
import com.zenmevo.zene.data.utils.FacebookURL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jsoup.Jsoup

class FacebookScrapsImpl @Inject constructor() : FacebookScrapsImplInterface {

    override suspend fun pageCreds(artistName: String): Flow<String> = flow {
        val url = FacebookURL.facebookPage(artistName)
        val body = jsoupResponseData(url)
        val html = Jsoup.parse(body!!).html()
        var token = ""
        // Splitting on the end_cursor key makes each piece a candidate: the text up to the first
        // }}, with quotes removed.
        html.split("\"end_cursor\":").let {
            for (data in it) {
                val str = data.substringBefore("}},").replace("\"", "")
                // Only candidates over 100 characters are kept, and a later one overwrites an
                // earlier one, so the last long match is emitted; if none qualifies, the empty
                // initial value is emitted.
                if (str.length > 100) token = str
            }
        }

        emit(token)
    }.flowOn(Dispatchers.IO)
}
