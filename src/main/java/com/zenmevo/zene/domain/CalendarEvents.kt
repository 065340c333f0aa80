package com.zenmevo.zene.domain

/**
 * One event of the device calendar; the times are epoch millis.
 */
data class CalendarEvents(val title: String?, val startTime: Long?, val endTime: Long?)
