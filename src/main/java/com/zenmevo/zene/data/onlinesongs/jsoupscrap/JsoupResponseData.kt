package com.zenmevo.zene.data.onlinesongs.jsoupscrap

import com.zenmevo.zene.data.utils.USER_AGENT
import com.zenmevo.zene.di.RetrofitAPIModule
import java.io.IOException
import org.jsoup.Jsoup

/**
 * The body of the page at url, fetched with a desktop browser's user agent (through the
 * replacement server when one is set); null when the fetch fails or the page answers an error.
 */
fun jsoupResponseData(url: String): String? = try {
    Jsoup.connect(RetrofitAPIModule.serverUrl(url))
        .userAgent(USER_AGENT)
        .ignoreContentType(true)
        .timeout(60_000)
        .execute()
        .body()
} catch (e: IOException) {
    null
}

@JvmName("jsoupResponseDataOf")
fun String.jsoupResponseData(): String? = jsoupResponseData(this)

/**
 * The favicon of a site address, from Google's favicon service.
 */
fun String.getFavIcon(): String = "https://www.google.com/s2/favicons?sz=128&domain_url=$this"
