/*
 * On failure, clears calenderTodayEvents to an empty list, so a failed load looks the same as a
 * day with no events.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.CalendarEvents
import kotlinx.coroutines.flow.FlowCollector

class TodayEventsError(private val viewModel: HomeApiViewModel) : suspend (FlowCollector<List<CalendarEvents>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<CalendarEvents>>, e: Throwable) {
        viewModel.calenderTodayEvents = emptyList()
    }
}
