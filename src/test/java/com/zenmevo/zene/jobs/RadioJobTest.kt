/*
 * Opens the full radio list from the home's View all and plays one station. It checks through the
 * player service that the player is playing an item whose metadata title is that station's name.
 * Speaker is shadowed, as in the other playback tests.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.Speaker
import com.zenmevo.zene.service.PlayerService
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(shadows = [Speaker::class])
class RadioJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aStationOfTheCountryListPlaysThroughThePlayerService() {
        host.launch()
        host.passSplash()
        host.tap("View all")
        host.waitForText("Radio in United States")
        host.tap("Jazz Night FM")
        host.waitFor("the station to play") {
            // A null service, player or title leaves the check false, so the wait goes on.
            PlayerService.service.value?.player?.let { it.isPlaying && it.currentMediaItem?.mediaMetadata?.title == "Jazz Night FM" } == true
        }
    }
}
