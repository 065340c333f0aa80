package com.zenmevo.zene.presenter.ui.home.mood

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.ui.home.ScreenHost
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The "happy" mood page on the replacement server. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2000dp")
class MoodMusicTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val app = ScreenHost()

    @After
    fun release() = app.release()

    @Test
    fun aMoodShowsItsGifTopSongsAndPlaylistsAndAPlaylistPlays() {
        compose.setContent { app.Host { MoodMusic() } }
        app.nav.setTheMood("happy")
        compose.waitUntil(60_000) {
            compose.waitForIdle()
            app.mood.topSongs is DataResponse.Success && app.mood.songMood is DataResponse.Success
        }
        compose.waitUntilAtLeastOneExists(hasText("Top trending songs for this mood"), 5_000)
        compose.waitUntilAtLeastOneExists(hasText("Top playlists"), 5_000)
        assertEquals(DataResponse.Success("gfHappyDance01"), app.mood.gifMood)
        assertTrue((app.mood.topSongs as DataResponse.Success).item.isNotEmpty())
        compose.waitUntilAtLeastOneExists(hasText("Play"), 5_000)

        // the first playlist card's play button
        compose.onAllNodesWithText("Play")[0].performClick()
        app.startPlayerService()
        val first = (app.mood.songMood as DataResponse.Success).item[0]
        app.waitFor("the playlist to play") { app.player.currentMediaItem?.mediaId == first.songId }
    }
}
