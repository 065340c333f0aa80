/*
 * Converts relative age text such as "3 weeks ago" into epoch milliseconds by going back that far
 * from now.
 */
package com.zenmevo.zene.data.db.artistsfeed

import java.util.Calendar

fun youtubeToTimestamp(ts: String): Long = try {
    // With no digits the number is 0, so the result is the current time.
    val number = Regex("""\d+""").find(ts)?.value?.toIntOrNull() ?: 0
    val unit = ts.substringAfter(number.toString()).trim().lowercase()

    val field =
        when {
            unit.contains("second") -> Calendar.SECOND
            unit.contains("minute") -> Calendar.MINUTE
            unit.contains("hour") -> Calendar.HOUR_OF_DAY
            unit.contains("year") -> Calendar.YEAR
            unit.contains("week") -> Calendar.WEEK_OF_YEAR
            unit.contains("month") -> Calendar.MONTH
            else -> Calendar.DAY_OF_YEAR
        }

    // "2 hours ago" becomes now minus two hours.
    val calendar = Calendar.getInstance().apply { add(field, -number) }
    calendar.timeInMillis
} catch (e: Exception) {
    // Any exception falls back to one day before now.
    Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
}
