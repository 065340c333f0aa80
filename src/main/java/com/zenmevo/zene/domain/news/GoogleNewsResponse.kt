package com.zenmevo.zene.domain.news

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A Google News RSS feed: rss/channel with its items.
 */
data class GoogleNewsResponse(val channel: Channel?) {
    data class Channel(val title: String?, val items: List<Item>?) {
        /**
         * One rss item; pubDate is RFC 822 ("Mon, 10 Mar 2025 08:00:00 GMT") and source the
         * publisher with its site address.
         */
        data class Item(
            val title: String?,
            val link: String?,
            val pubDate: String?,
            val source: Source?,
        ) {
            data class Source(val url: String?, val name: String?)

            /**
             * pubDate in epoch millis; 0 when it is missing or not RFC 822.
             */
            fun convertToMilliseconds(): Long = try {
                SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH)
                    .parse(pubDate ?: "")?.time ?: 0L
            } catch (e: Exception) {
                0L
            }

            /**
             * How long ago it was published, e.g. "2 hours ago".
             */
            fun timestamp(): String =
                DateUtils.getRelativeTimeSpanString(convertToMilliseconds()).toString()
        }
    }
}
