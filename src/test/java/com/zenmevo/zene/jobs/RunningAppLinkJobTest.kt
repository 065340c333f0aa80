/*
 * Launches the app on an artist link, then sends a radio link while the app runs. It checks that
 * the same activity instance receives the link, that the radio dialog appears and that the artist
 * page closes.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RunningAppLinkJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aRadioLinkReachingTheRunningAppReplacesTheOpenArtistPageWithTheRadioDialog() {
        val activity = host.launch("https://music-app.example/artist/Nova%20Lights")
        host.passSplash()
        host.waitForText("synth-pop singer")
        // a link tapped elsewhere while the app runs reaches the same activity (singleTop)
        assertEquals(activity, host.launch("https://music-app.example/radio/9a1c0b2e-0000-4000-8000-000000000001"))
        host.waitForText("Play radio")
        // The artist text must be gone as well as the dialog shown, so the page was replaced and
        // not just covered.
        host.waitFor("the artist page to close") { !host.shows("synth-pop singer") }
        host.waitForText("Bay Pop Radio")
    }
}
