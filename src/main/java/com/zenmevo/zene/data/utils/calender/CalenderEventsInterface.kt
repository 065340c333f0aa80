package com.zenmevo.zene.data.utils.calender

import com.zenmevo.zene.domain.CalendarEvents
import kotlinx.coroutines.flow.Flow

interface CalenderEventsInterface {
    /**
     * Emits the device calendar's events of the current day, by start time.
     */
    suspend fun todayEvents(): Flow<List<CalendarEvents>>
}
