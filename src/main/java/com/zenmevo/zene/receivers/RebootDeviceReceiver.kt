/*
 * After a reboot, logs an event and, under goAsync, sets the song alarm again on an IO coroutine.
 */
package com.zenmevo.zene.receivers

import android.content.Context
import android.content.Intent
import com.zenmevo.zene.service.alarm.AlarmManagerToPlaySong
import com.zenmevo.zene.utils.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RebootDeviceReceiver : Hilt_RebootDeviceReceiver() {

    @Inject
    lateinit var alarmManagerToPlaySong: AlarmManagerToPlaySong

    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt's generated base class injects alarmManagerToPlaySong in this call, so it must run
        // before the field is read.
        super.onReceive(context, intent)
        FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.REBOOT_DEVICE)
        // goAsync keeps the broadcast open, and the process alive, until the alarm is set again.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            delay(2.seconds)
            // join waits for the Job that startAlarmIfThere returns, so finish() runs only after
            // that work ends, whether it completes, fails or is cancelled.
            alarmManagerToPlaySong.startAlarmIfThere().join()
        }.invokeOnCompletion { pendingResult?.finish() }
    }
}
