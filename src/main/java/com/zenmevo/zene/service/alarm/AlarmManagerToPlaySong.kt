/*
 * Schedules or cancels a daily song alarm from a stored "HH:mm" setting. startAlarmIfThere waits
 * two seconds on an IO coroutine, reads the first stored value, then either cancels the alarm or
 * sets an exact wake-up alarm that broadcasts to AlarmReceiverSong. The AlarmManager and
 * PendingIntent are each created lazily once and reused, so cancelling and setting act on the same
 * intent.
 */
package com.zenmevo.zene.service.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.receivers.AlarmReceiverSong
import com.zenmevo.zene.utils.Utils
import java.util.Calendar
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AlarmManagerToPlaySong @Inject constructor() {

    private val alarmMgr: AlarmManager by lazy {
        ApplicationModule.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Request code 9 with this receiver intent identifies the alarm, and cancel removes only an
     * alarm set with an equal PendingIntent.
     */
    private val alarmIntent: PendingIntent by lazy {
        val intent = Intent(ApplicationModule.context, AlarmReceiverSong::class.java)
        PendingIntent.getBroadcast(
            ApplicationModule.context, 9, intent, PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Each call launches on a new CoroutineScope and returns its Job.
     */
    fun startAlarmIfThere() = CoroutineScope(Dispatchers.IO).launch {
        delay(2.toDuration(DurationUnit.SECONDS))

        val t = DataStorageSettingsManager.alarmTimeSettings.first()
        // "00:00" means no alarm is set
        if (t == "00:00") {
            alarmMgr.cancel(alarmIntent)
        } else {
            try {
                // For "7:30", hours is 7 and minutes is 30, while text that is not a number throws
                // and is caught below.
                val hours = t.substringBefore(":").trim().toInt()
                val minutes = t.substringAfter(":").trim().toInt()
                // Hour and minute are replaced; seconds and milliseconds are cleared.
                val alarmCalendar: Calendar = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, hours)
                    set(Calendar.MINUTE, minutes)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    // A time already past today is the next day's.
                    if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
                }

                // On Android 12 and later without exact-alarm permission, nothing is scheduled and
                // the coroutine ends without logging.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    !Utils.isPermission("android.permission.SCHEDULE_EXACT_ALARM")
                ) return@launch
                alarmMgr.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, alarmCalendar.timeInMillis, alarmIntent
                )
            } catch (e: Exception) {
                Utils.printStack(e)
            }
        }
    }
}
