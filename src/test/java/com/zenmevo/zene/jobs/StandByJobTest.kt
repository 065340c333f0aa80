/*
 * Checks that stand-by follows the charger while the device is locked. A song is started from its
 * share link, then stand-by is switched on in settings and the keyguard is set to locked. A
 * power-connected broadcast must then bring up StandByModeActivity showing today's date and the
 * song's title. A power-disconnected broadcast must close that activity again. The Speaker shadow
 * is installed for the whole class through @Config.
 */
package com.zenmevo.zene.jobs

import android.app.KeyguardManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.Speaker
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.presenter.ui.extra.standby.StandByModeActivity
import com.zenmevo.zene.service.PlayerService
import com.zenmevo.zene.utils.DateFormatter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(shadows = [Speaker::class])
class StandByJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun chargingWhileLockedOpensStandByWithTheTimeAndTheSongAndUnpluggingClosesIt() {
        host.launch("https://music-app.example/s/nvLgtCity01")
        host.passSplash()
        host.tap("Play song")
        // Waiting for isPlaying first means stand-by has a current song to show.
        host.waitFor("the song to play") { PlayerService.service.value?.player?.isPlaying == true }
        // Both the setting and the lock are in place before the broadcast, so the broadcast is the
        // only thing left to open stand-by.
        runBlocking { DataStorageSettingsManager.standByModeSettings(flowOf(true)) }
        shadowOf(host.app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)

        host.app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        host.waitFor("stand-by to show the date and the song") {
            // The expected date is formatted with the same DateFormatter pattern at the time of
            // the check. The title is looked for inside the stand-by activity itself, not the main
            // screen.
            host.activity<StandByModeActivity>()?.let { host.shows(it, DateFormatter.toDate("EEE, dd MMM")) && host.shows(it, "Neon Heart") } == true
        }

        host.app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        // Unplugging is checked by the activity going away entirely.
        host.waitFor("stand-by to close") { host.activity<StandByModeActivity>() == null }
    }
}
