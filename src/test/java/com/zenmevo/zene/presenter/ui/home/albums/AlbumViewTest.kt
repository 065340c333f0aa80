package com.zenmevo.zene.presenter.ui.home.albums

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import com.zenmevo.zene.presenter.ui.home.ScreenHost
import com.zenmevo.zene.presenter.ui.home.views.AlbumView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The album page on the replacement server's "City Nights" (three songs by Nova Lights). */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2000dp")
class AlbumViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val app = ScreenHost()
    private val id = "MPREb_novaCityNights01"

    @After
    fun release() = app.release()

    private fun open() {
        compose.setContent { app.Host { AlbumView() } }
        app.nav.setAlbum(id)
        compose.waitUntilAtLeastOneExists(hasText("Save album"), 60_000)
    }

    @Test
    fun anAlbumOpensWithItsSongsPlaysThemAllAndLeadsToItsArtist() {
        open()
        compose.onNodeWithText("City Nights").assertExists()
        compose.onNodeWithText("Golden Hour").assertExists()

        // the round play button beside the name is the first clickable image
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))[0]
            .performClick()
        app.startPlayerService()
        app.waitFor("the album to play") { app.player.isPlaying && app.player.currentMediaItem?.mediaId == "nvLgtCity01" }
        // the album's songs follow in order (the player may queue more around them)
        val i = app.player.currentMediaItemIndex
        assertEquals(listOf("nvLgtCity01", "nvLgtCity02", "nvLgtCity03"), (i..i + 2).map { app.player.getMediaItemAt(it).mediaId })

        // the artist line under the name (the song rows name the artist too)
        compose.onAllNodesWithText("Nova Lights")[0].performClick()
        assertEquals("Nova Lights", app.nav.selectedArtists)
    }

    @Test
    fun theAlbumIsSavedAndUnsavedSharedAndItsSongsQueuedForDownload() = runBlocking {
        open()
        compose.onNodeWithText("Save album").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Remove from saved list"), 5_000)
        compose.onNodeWithText("Remove from saved list").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Save album"), 5_000)

        compose.onNodeWithText("Share").performClick()
        val chooser = shadowOf(app.context as android.app.Application).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/album/$id"))

        compose.onNodeWithText("Offline download").performClick()
        compose.onNodeWithText("Download").performClick()
        val work = WorkManager.getInstance(app.context)
        for (song in listOf("nvLgtCity01", "nvLgtCity02", "nvLgtCity03"))
            assertEquals(1, work.getWorkInfosForUniqueWork("offline_download_$song").get().size)
    }
}
