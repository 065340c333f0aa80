/*
 * Emits the device calendar's event instances for the current local day, earliest first.
 * todayEvents works out the day's bounds in milliseconds and places them in the Instances URI. It
 * then queries only title, begin and end, and emits one list on the IO dispatcher.
 */
package com.zenmevo.zene.data.utils.calender

import android.content.ContentUris
import android.content.Context
import android.provider.CalendarContract
import com.zenmevo.zene.domain.CalendarEvents
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CalenderEvents @Inject constructor(private val context: Context) : CalenderEventsInterface {

    /**
     * Reads the instances between today's midnight and the next one, so recurring events are
     * included. Without the READ_CALENDAR permission the query throws and the flow fails.
     */
    override suspend fun todayEvents(): Flow<List<CalendarEvents>> = flow {
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // The end is the start plus one calendar day, not plus 24 hours, so on a day with a clock
        // change the window still ends at the next local midnight.
        val end = Calendar.getInstance().apply {
            timeInMillis = start
            add(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis

        // The Instances URI takes the begin time and then the end time as path segments, so the
        // order of these two appendId calls matters.
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().apply {
            ContentUris.appendId(this, start)
            ContentUris.appendId(this, end)
        }.build()
        val projection = arrayOf(
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END
        )

        val list = ArrayList<CalendarEvents>()
        context.contentResolver.query(
            uri, projection, null, null, "${CalendarContract.Instances.BEGIN} ASC"
        )?.use { c ->
            while (c.moveToNext()) {
                // The column indexes follow the projection order (0 title, 1 begin, 2 end), so
                // reordering the projection means changing these indexes too.
                list.add(CalendarEvents(c.getString(0), c.getLong(1), c.getLong(2)))
            }
        }
        // A null cursor, or a day with no events, still emits an empty list.
        emit(list)
    }.flowOn(Dispatchers.IO)
}
