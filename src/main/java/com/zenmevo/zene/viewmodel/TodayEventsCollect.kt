/*
 * Stores today's calendar events directly on the view model, with no loading or error wrapper.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.CalendarEvents

class TodayEventsCollect(private val viewModel: HomeApiViewModel) : suspend (List<CalendarEvents>) -> Unit {
    override suspend fun invoke(list: List<CalendarEvents>) {
        viewModel.calenderTodayEvents = list
    }
}
