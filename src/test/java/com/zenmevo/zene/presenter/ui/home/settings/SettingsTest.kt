package com.zenmevo.zene.presenter.ui.home.settings

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.di.ExoPlayerModule
import com.zenmevo.zene.presenter.ui.home.ScreenViewModels
import com.zenmevo.zene.presenter.ui.home.views.SettingsView
import com.zenmevo.zene.service.alarm.AlarmManagerToPlaySong
import com.zenmevo.zene.service.alarm.waitFor
import com.zenmevo.zene.utils.DateFormatter
import java.io.File
import java.security.Permission
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var vms: ScreenViewModels
    private lateinit var player: ExoPlayer
    private var shown by mutableStateOf(true)

    @Before
    fun start() {
        vms = ScreenViewModels()
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        player = ExoPlayerModule.exoPlayer(app, ExoPlayerModule.audioAttributes())
        compose.setContent { vms.show { if (shown) SettingsView(player, AlarmManagerToPlaySong()) } }
    }

    @After
    fun stop() {
        player.release()
        vms.close()
    }

    /**
     * As waitFor, with the composition's clock moved on by hand (its delays are on that clock, and
     * the loading cells' shimmer never lets it idle by itself).
     */
    private fun waitForWithClock(what: String, done: () -> Boolean) {
        val auto = compose.mainClock.autoAdvance
        compose.mainClock.autoAdvance = false
        waitFor(what) { compose.mainClock.advanceTimeBy(100); done() }
        compose.mainClock.autoAdvance = auto
    }

    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The row [text] of the group titled [group]: the first one below the title. */
    private fun row(group: String, text: String): SemanticsNodeInteraction {
        val top = compose.onNodeWithText(group).fetchSemanticsNode().boundsInRoot.bottom
        val rows = compose.onAllNodesWithText(text)
        return rows[rows.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top >= top }]
    }

    /** A choice row carries the tick icon when it is the stored one. */
    private fun ticked(group: String, text: String) =
        row(group, text).fetchSemanticsNode().config.contains(SemanticsProperties.ContentDescription)

    private fun tap(group: String, text: String) {
        row(group, text).performClick()
        compose.waitForIdle()
    }

    // Tall enough for every group, so none is left uncomposed below the fold.
    @Config(qualifiers = "w360dp-h3600dp")
    @Test
    fun eachChoiceIsStoredAndReadBackWhenTheScreenOpensAgain() = runBlocking<Unit> {
        assertTrue(ticked("Song quality", "High quality"))
        assertTrue(ticked("Song playback speed", "1.0x"))
        assertTrue(ticked("Offline download", "Wifi mobile data"))
        assertTrue(ticked("Show playing song on lock screen", "Disable"))

        tap("Song quality", "Low quality")
        tap("Song playback speed", "1.5x")
        assertEquals(1.5f, player.playbackParameters.speed)
        tap("Offline download", "Only connect to wifi")
        tap("Show playing song on lock screen", "Enable")
        // then the screen to allow it over the lock screen opens, a second later
        waitForWithClock("the permission screen") { shadowOf(app).nextStartedActivity != null }
        tap("Stand by mode while charging", "Enable")
        waitFor("the choices to be stored") { runBlocking { DataStorageSettingsManager.standByModeSettings.first() } }

        shown = false
        compose.waitForIdle()
        shown = true
        compose.waitUntil(5_000) { ticked("Stand by mode while charging", "Enable") }
        assertTrue(ticked("Song quality", "Low quality"))
        assertFalse(ticked("Song quality", "High quality"))
        assertTrue(ticked("Song playback speed", "1.5x"))
        assertTrue(ticked("Offline download", "Only connect to wifi"))
        assertTrue(ticked("Show playing song on lock screen", "Enable"))
        assertTrue(ticked("Stand by mode while charging", "Enable"))
        assertEquals(150, DataStorageSettingsManager.songsSpeedSettings.first())
        assertTrue(DataStorageSettingsManager.standByModeSettings.first())
    }

    @Test
    fun theAlarmTimeIsScheduledAndASearchedSongBecomesTheAlarmSong() = runBlocking<Unit> {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        compose.onNodeWithText("No alarm is set alarm").assertExists()
        // the picker opens on the current minute, so this is done well inside one
        while (Calendar.getInstance().get(Calendar.SECOND) > 50) Thread.sleep(500)
        val now = Calendar.getInstance().timeInMillis
        compose.onNodeWithText("Select alarm time").performClick()
        compose.onNodeWithText("Set").performClick()
        waitFor("the alarm to be scheduled") { alarms.peekNextScheduledAlarm() != null }
        assertEquals(DateFormatter.toDate("H : m", now), DataStorageSettingsManager.alarmTimeSettings.first())
        compose.onNodeWithText(DateFormatter.toDate("HH:mm", now)).assertExists()

        // From here the clock is moved by hand: the search field's cursor and the loading cells
        // animate for as long as they show.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Alarm song").performClick()
        waitForWithClock("the search dialog") { compose.onAllNodesWithText("Search the song you want to play").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Search the song you want to play").performTextInput("nova lights")
        waitForWithClock("the search results") { compose.onAllNodesWithContentDescription("Neon Heart").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Neon Heart").performClick()
        waitForWithClock("the alarm song") { compose.onAllNodesWithText("Neon Heart").fetchSemanticsNodes().size == 1 }
        assertEquals("nvLgtCity01", DataStorageSettingsManager.alarmSongData.first()?.songId)

        compose.onNodeWithText("Alarm song").performClick()
        waitForWithClock("the search dialog") { compose.onAllNodesWithText("Remove current song").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Remove current song").performClick()
        waitForWithClock("the alarm song to be removed") { compose.onAllNodesWithText("None").fetchSemanticsNodes().isNotEmpty() }
        assertNull(DataStorageSettingsManager.alarmSongData.first()?.songId)

        compose.onNodeWithText("Select alarm time").performClick()
        waitForWithClock("the time dialog") { compose.onAllNodesWithText("Clear").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Clear").performClick()
        waitForWithClock("the alarm to be cancelled") { alarms.peekNextScheduledAlarm() == null }
        waitForWithClock("no alarm to show") { compose.onAllNodesWithText("No alarm is set alarm").fetchSemanticsNodes().isNotEmpty() }
    }

    @Config(qualifiers = "w360dp-h3600dp")
    @Test
    fun clearingTheCacheEmptiesItAndRestartsTheApp() {
        val cached = File(app.cacheDir, "images/cover.jpg").apply { parentFile?.mkdirs(); writeText("x") }
        val exits = ArrayList<Int>()
        // Utils.restartApp() ends the process; here the exit is recorded and ends only the
        // coroutine that asked for it.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                throw CancellationException("exit $status")
            }
        })
        try {
            compose.onNodeWithText("Clear cache").performClick()
            compose.onNodeWithText("Clear cache sure").assertExists()
            compose.onNodeWithText("Confirm").performClick()
            waitForWithClock("the restart") { exits.isNotEmpty() }
        } finally {
            System.setSecurityManager(null)
        }
        assertFalse(cached.exists())
        val restart = shadowOf(app).nextStartedActivity
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(listOf(0), exits)
    }
}
