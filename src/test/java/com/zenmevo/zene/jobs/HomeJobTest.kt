/*
 * Checks the home screen after the intro. Its sections must show, and a long press must open a
 * song's sheet. A second test plays a song to its end so that the next launch shows suggestions
 * based on it. Between the two launches the activity is finished and host.step is called.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.media3.common.Player
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.presenter.MainActivity
import com.zenmevo.zene.service.PlayerService
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun afterTheIntroTheHomeShowsItsSectionsAndALongPressOpensASongsSheet() {
        host.launch()
        host.passSplash()
        host.waitForText("Fresh added songs")
        host.scrollTo("Top songs in United States")
        host.longPress("Thunder Road")
        host.waitForText("Add in queue")
    }

    @Test
    fun afterASongIsPlayedTheNextStartSuggestsSongsLikeIt() {
        host.launch()
        host.passSplash()
        host.longPress("Thunder Road")
        host.tap("Play", exact = true)
        // The test waits for the song to end, not just to start, before leaving the app.
        host.waitFor("the song to play through") {
            PlayerService.service.value?.player?.let { it.currentMediaItem?.mediaId == "rvStnRoad01" && it.playbackState == Player.STATE_ENDED } == true
        }
        // The user leaves the app and opens it again.
        host.activity<MainActivity>()!!.finish()
        host.step()
        host.launch()
        host.scrollTo("Songs you may like to listen")
        // Both headings must be reached by scrolling on the relaunched home.
        host.scrollTo("Songs you may like")
    }
}
