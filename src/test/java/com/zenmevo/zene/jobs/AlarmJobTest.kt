package com.zenmevo.zene.jobs

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.Speaker
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.receivers.AlarmReceiverSong
import com.zenmevo.zene.receivers.RebootDeviceReceiver
import com.zenmevo.zene.service.PlayerService
import com.zenmevo.zene.utils.DateFormatter
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult

@RunWith(AndroidJUnit4::class)
@Config(shadows = [Speaker::class])
class AlarmJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)
    private val alarms = shadowOf(host.app.getSystemService(AlarmManager::class.java))

    @After
    fun close() = host.close()

    /**
     * The alarm set for this minute: the receiver plays only in the minute it was set for, so the
     * minute must last until the alarm has been set again and fired (the reboot waits 4 s).
     */
    private fun setTheAlarmForNow(): String {
        while (Calendar.getInstance().get(Calendar.SECOND) > 40) Thread.sleep(500)
        val now = DateFormatter.toDate("H : m")
        runBlocking { DataStorageSettingsManager.alarmTimeSettings(flowOf(now)) }
        return now
    }

    @Test
    fun afterARebootTheAlarmIsSetAgainAndPlaysItsSongThroughThePlayerServiceAndNotifies() {
        shadowOf(host.app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM, Manifest.permission.POST_NOTIFICATIONS)
        DataStorageSettingsManager.setAlarmSongData(flowOf(MusicData(null, "Thunder Road", "River Stone", "rvStnRoad01", MusicType.MUSIC)))
        host.waitFor("the alarm song to be stored") { runBlocking { DataStorageSettingsManager.alarmSongData.first()?.songId } == "rvStnRoad01" }
        val time = setTheAlarmForNow()

        host.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        host.waitFor("the alarm to be set again") { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(time, DateFormatter.toDate("H : m", alarm.triggerAtMs))
        // It rings as the minute begins, not at the seconds of the moment it was set.
        assertEquals(0L, alarm.triggerAtMs % 60_000)

        // AlarmManager's part: at its time it fires the alarm.
        alarms.fireAlarm(alarm)
        host.waitFor("the alarm song to play") {
            PlayerService.service.value?.player?.let { it.isPlaying && it.currentMediaItem?.mediaId == "rvStnRoad01" } == true
        }
        host.waitFor("the alarm notification") {
            shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications
                .any { it.extras.getString(Notification.EXTRA_TITLE) == "Morning song alarm" }
        }
        // Each receiver kept its broadcast open until its work was done, so the process lived for it.
        for (type in listOf(RebootDeviceReceiver::class.java, AlarmReceiverSong::class.java)) {
            val receiver = shadowOf(shadowOf(host.app).registeredReceivers.first { type.isInstance(it.broadcastReceiver) }.broadcastReceiver)
            assertTrue(receiver.wentAsync())
            host.waitFor("the ${type.simpleName} broadcast to finish") {
                Shadow.extract<ShadowBroadcastPendingResult>(receiver.originalPendingResult).future.isDone
            }
        }
    }

    @Test
    fun withoutTheExactAlarmPermissionNothingIsScheduled() = runBlocking {
        DataStorageSettingsManager.alarmTimeSettings(flowOf("7 : 5"))
        // The system hands a boot to the receiver; its Hilt base injects it from the app's component.
        val receiver = RebootDeviceReceiver().apply { onReceive(host.app, Intent(Intent.ACTION_BOOT_COMPLETED)) }
        receiver.alarmManagerToPlaySong.startAlarmIfThere().join()
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
