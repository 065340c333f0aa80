package com.zenmevo.zene.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /** The time now in `pattern` (SimpleDateFormat), e.g. "HH:mm". */
    fun toDate(pattern: String): String = toDate(pattern, System.currentTimeMillis())

    /** `time` (milliseconds; null means now) in `pattern`. */
    fun toDate(pattern: String, time: Long?): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time ?: System.currentTimeMillis()))
}
