/*
 * Describes one artist post (caption, media, author and link) and turns its epoch-millisecond
 * timestamp into a relative age label. Once the post is a year or more old, the label becomes a
 * formatted calendar date instead.
 */
package com.zenmevo.zene.data.api.model

import androidx.annotation.Keep
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

@Keep
data class ZeneArtistsPostItems(
    val caption: String?,
    val media: List<String?>?,
    val name: String?,
    val profileImg: String?,
    val thumbnail: String?,
    val timestamp: Long?,
    val type: String?,
    val url: String?,
    val username: String?
) {
    /**
     * A missing timestamp produces an empty string rather than an age.
     */
    fun timestampToDate(): String {
        if (timestamp == null) return ""

        val currentDate = LocalDateTime.now()
        // Both times are read in the device's default zone, so the unit differences below compare
        // like with like.
        val createDate =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())

        // Each count is the number of whole units elapsed, truncated. For a post made 90 minutes
        // ago, hours is 1 and minute is 90, so the hours branch returns "1 hours ago".
        val seconds = ChronoUnit.SECONDS.between(createDate, currentDate)
        val minute = ChronoUnit.MINUTES.between(createDate, currentDate)
        val hours = ChronoUnit.HOURS.between(createDate, currentDate)
        val day = ChronoUnit.DAYS.between(createDate, currentDate)
        val month = ChronoUnit.MONTHS.between(createDate, currentDate)
        val year = ChronoUnit.YEARS.between(createDate, currentDate)

        // Branches run from the largest unit to the smallest, so the first non-zero unit decides
        // the label.
        when {
            year > 0L -> {
                // The month is written as an abbreviated name in the default locale, with colons
                // as separators.
                val formatter = DateTimeFormatter.ofPattern("dd:MMM:yyyy");
                val formattedDateTime = createDate.format(formatter)
                return formattedDateTime
            }

            month > 0L -> {
                return "$month months ago"
            }

            day > 0L -> {
                return "$day days ago"
            }

            hours > 0L -> {
                return "$hours hours ago"
            }

            minute > 0L -> {
                return "$minute minutes ago"
            }

            seconds > 0L -> {
                return "$seconds seconds ago"
            }
        }


        // This is reached when under one second has passed, or when the timestamp lies in the
        // future so every count is zero or negative.
        return "just now"
    }
}
