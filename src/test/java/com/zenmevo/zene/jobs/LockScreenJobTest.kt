/*
 * Plays a song from a deep link, turns on the lock-screen setting and then sends a screen-off
 * broadcast. It expects LockScreenActivity to open and show the song. Speaker is shadowed for this
 * test through @Config.
 */
package com.zenmevo.zene.jobs

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.Speaker
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.presenter.ui.extra.LockScreenActivity
import com.zenmevo.zene.service.PlayerService
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(shadows = [Speaker::class])
class LockScreenJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun screenOffWhileASongPlaysOpensTheLockScreenPlayer() {
        host.launch("https://music-app.example/s/nvLgtCity01")
        host.passSplash()
        host.tap("Play song")
        host.waitFor("the song to play") { PlayerService.service.value?.player?.isPlaying == true }
        // The setting is stored while the song plays and before the screen-off broadcast is sent.
        runBlocking { DataStorageSettingsManager.showPlayingSongOnLockScreenSettings(flowOf(true)) }

        host.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        host.waitFor("the lock-screen player to show the song") {
            // activity<LockScreenActivity>() stays null until that activity starts, which keeps
            // the wait going.
            host.activity<LockScreenActivity>()?.let { host.shows(it, "Neon Heart") } == true
        }
    }
}
