package com.zenmevo.zene.domain

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * An upcoming concert: its page, the performing artists, its name, the venue address and the start
 * date as "yyyy-MM-dd" (a time may follow).
 */
data class ArtistsEvents(
    val link: String?,
    val artists: List<Artists>,
    val eventName: String?,
    val address: String?,
    val startDate: String?,
) {
    data class Artists(val img: String?, val name: String?)

    private fun format(pattern: String): String = try {
        val d = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(startDate?.take(10) ?: "")
        if (d == null) "" else SimpleDateFormat(pattern, Locale.ENGLISH).format(d)
    } catch (e: Exception) {
        ""
    }

    /** Day of the month, e.g. "05". */
    fun date() = format("dd")

    /** Short month name, e.g. "May". */
    fun month() = format("MMM")

    fun year() = format("yyyy")
}
