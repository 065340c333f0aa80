package com.zenmevo.zene.service.alarm

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.receivers.AlarmReceiverSong
import com.zenmevo.zene.receivers.AlarmReceiverSong_GeneratedInjector
import com.zenmevo.zene.receivers.AlarmReceiverSong_MembersInjector
import com.zenmevo.zene.receivers.RebootDeviceReceiver
import com.zenmevo.zene.receivers.RebootDeviceReceiver_GeneratedInjector
import com.zenmevo.zene.receivers.RebootDeviceReceiver_MembersInjector
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.utils.DateFormatter
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The app's component as the receivers meet it, by hand until the Dagger component compiles: the
 * Hilt bases ask the application for it and it fills the fields as the component's injectors do.
 */
internal class ReceiversComponent(private val youtube: YoutubeAPIImplInterface) : Application(),
    GeneratedComponentManager<Any>, AlarmReceiverSong_GeneratedInjector, RebootDeviceReceiver_GeneratedInjector {
    override fun generatedComponent(): Any = this
    override fun injectAlarmReceiverSong(alarmReceiverSong: AlarmReceiverSong) =
        AlarmReceiverSong_MembersInjector.injectYoutubeAPIImplInterface(alarmReceiverSong, youtube)

    override fun injectRebootDeviceReceiver(rebootDeviceReceiver: RebootDeviceReceiver) =
        RebootDeviceReceiver_MembersInjector.injectAlarmManagerToPlaySong(rebootDeviceReceiver, AlarmManagerToPlaySong())

    /** The context a broadcast hands the receivers. */
    fun context(base: Context): Context = object : ContextWrapper(base) {
        override fun getApplicationContext(): Context = this@ReceiversComponent
    }
}

@RunWith(AndroidJUnit4::class)
class AlarmSongTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private lateinit var youtube: YoutubeAPIImpl
    private lateinit var player: PlayerForTests

    @Before
    fun start() {
        ReplacementServer.startForTests()
        runBlocking { DataStorageManager.getDataStore(app).edit { it.clear() } }
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM, Manifest.permission.POST_NOTIFICATIONS)
        youtube = YoutubeAPIImpl(
            RetrofitAPIModule.retrofitYoutubeMusicApiService(), RetrofitAPIModule.retrofitYoutubeApiService(),
            RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService()), YoutubeScrapsImpl(),
        )
        player = PlayerForTests(app, youtube)
    }

    @After
    fun stop() = player.release()

    private fun setAlarm(time: String) = runBlocking { DataStorageSettingsManager.alarmTimeSettings(flowOf(time)) }

    private fun alarmNotification(): Notification? = shadowOf(app.getSystemService(NotificationManager::class.java))
        .allNotifications.firstOrNull { it.channelId == "alarm_channel_notification_id" }

    // The receiver compares the stored time with the clock's minute, so a test fires well inside one.
    private fun nowAsAlarmTime(): String {
        while (Calendar.getInstance().get(Calendar.SECOND) > 50) Thread.sleep(500)
        return DateFormatter.toDate("H : m")
    }

    /** What the alarm broadcasts when it goes off, handed to the receiver it names. */
    private fun fire(intent: Intent) {
        assertEquals(AlarmReceiverSong::class.java.name, intent.component?.className)
        AlarmReceiverSong().onReceive(ReceiversComponent(youtube).context(app), intent)
    }

    @Test
    fun anAlarmTimeIsScheduledForTodayAndNoAlarmCancelsIt() = runBlocking {
        setAlarm("7 : 5")
        AlarmManagerToPlaySong().startAlarmIfThere().join()

        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.isAllowWhileIdle)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(5, at.get(Calendar.MINUTE))
        // the next 7:05, today or tomorrow
        assertTrue(at.timeInMillis > System.currentTimeMillis())
        assertTrue(at.timeInMillis - System.currentTimeMillis() <= 24 * 3600_000L)
        assertEquals(AlarmReceiverSong::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)

        setAlarm("00:00")
        AlarmManagerToPlaySong().startAlarmIfThere().join()
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun withoutTheExactAlarmPermissionNothingIsScheduled() = runBlocking {
        shadowOf(app).denyPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        setAlarm("7 : 5")
        AlarmManagerToPlaySong().startAlarmIfThere().join()
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun aRebootSchedulesTheStoredAlarmAgain() {
        setAlarm("6 : 45")
        RebootDeviceReceiver().onReceive(ReceiversComponent(youtube).context(app), Intent(Intent.ACTION_BOOT_COMPLETED))
        waitFor("the alarm to be scheduled") { alarms.peekNextScheduledAlarm() != null }
        val at = Calendar.getInstance().apply { timeInMillis = alarms.peekNextScheduledAlarm()!!.triggerAtTime }
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(45, at.get(Calendar.MINUTE))
    }

    @Test
    fun theAlarmPlaysTheChosenSongLoudAndNotifies() = runBlocking {
        DataStorageSettingsManager.setAlarmSongData(flowOf(MusicData(null, "Thunder Road", "River Stone", "rvStnRoad01", MusicType.MUSIC)))
        setAlarm(nowAsAlarmTime())
        AlarmManagerToPlaySong().startAlarmIfThere().join()
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)

        fire(shadowOf(alarms.peekNextScheduledAlarm()!!.operation).savedIntent)
        player.start()
        player.waitForPlaying("https://media.savefrom.net/audio/rvStnRoad01.wav")
        val stored = DataStorageManager.musicPlayerData.first()!!
        assertEquals(listOf("rvStnRoad01"), stored.songsLists?.map { it?.songId })
        assertEquals("Thunder Road", stored.v?.songName)
        waitFor("the alarm notification") { alarmNotification() != null }
        assertEquals("Morning song alarm", alarmNotification()!!.extras.getString(Notification.EXTRA_TITLE))
        waitFor("the volume to go up") { audio.getStreamVolume(AudioManager.STREAM_MUSIC) == audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) }
    }

    @Test
    fun withNoChosenSongTheLastQueuePlaysFromItsCurrentSong() = runBlocking {
        val queue = listOf(
            MusicData(null, "Neon Heart", "Nova Lights", "nvLgtCity01", MusicType.MUSIC),
            MusicData(null, "Midnight Drive", "Nova Lights", "nvLgtCity02", MusicType.MUSIC),
        )
        DataStorageManager.setMusicPlayerData(flowOf(MusicPlayerData(
            false, MusicPlayerList("Midnight Drive", "Nova Lights", "nvLgtCity02", null), songsLists = queue, playType = MusicType.MUSIC
        )))
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        setAlarm(nowAsAlarmTime())

        fire(Intent(app, AlarmReceiverSong::class.java))
        player.start()
        player.waitForPlaying("https://media.savefrom.net/audio/nvLgtCity02.wav")
        assertEquals(2, player.player.mediaItemCount)
        waitFor("the alarm notification") { alarmNotification() != null }
    }

    @Test
    fun anAlarmOutsideItsMinuteDoesNothing() {
        DataStorageSettingsManager.setAlarmSongData(flowOf(MusicData(null, "Thunder Road", "River Stone", "rvStnRoad01", MusicType.MUSIC)))
        val later = Calendar.getInstance().apply { add(Calendar.MINUTE, 30) }
        setAlarm(DateFormatter.toDate("H : m", later.timeInMillis))

        fire(Intent(app, AlarmReceiverSong::class.java))
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedService())
        assertNull(alarmNotification())
    }
}
