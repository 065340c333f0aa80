package com.zenmevo.zene.presenter.ui.home.artists

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import com.zenmevo.zene.presenter.ui.home.ScreenHost
import com.zenmevo.zene.presenter.ui.home.views.ArtistsView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The artist page of the replacement server's "Nova Lights". */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2000dp")
class ArtistsViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val app = ScreenHost()

    @After
    fun release() = app.release()

    private fun open() {
        compose.setContent { app.Host { ArtistsView(app.thumbPlayer) } }
        app.nav.setArtists("Nova Lights")
        compose.waitUntilAtLeastOneExists(hasText("synth-pop", substring = true), 60_000)
    }

    private fun scrollTo(text: String) = compose.waitUntil(60_000) {
        val list = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        runCatching { compose.onNode(list).performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    @Test
    fun anArtistOpensWithBioPhotosTopSongsEventsNewsAndVideo() {
        open()
        scrollTo("Artist photos")
        scrollTo("Top songs")
        scrollTo("City Nights Tour")
        scrollTo("Nova Lights announces the City Nights Tour")
        scrollTo("Similar artists")
        assertTrue(app.artists.artistsImages.size >= 2)
        // the header video plays in the thumbnail player
        assertTrue(app.artists.artistsVideoURL.isNotEmpty())
        app.waitFor("the video") { app.thumbPlayer.player.currentMediaItem != null }
        assertEquals(app.artists.artistsVideoURL, app.thumbPlayer.player.currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun pinAndUnpinChangeTheFeedsListRadioPlaysAndTheLinkIsShared() = runBlocking {
        open()
        compose.onNodeWithText("Pin").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Unpin"), 5_000)
        assertEquals(listOf("Nova Lights"), app.roomDb.getPinnedArtists().first().map { it.name })
        compose.onNodeWithText("Unpin").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Pin"), 5_000)
        assertTrue(app.roomDb.getPinnedArtists().first().isEmpty())
        // a pin or an unpin refreshes the feed of the pinned artists
        app.waitFor("the feed refresh") {
            WorkManager.getInstance(app.context).getWorkInfosForUniqueWork("artists_info_work_manager").get().isNotEmpty()
        }

        compose.onNodeWithText("Share").performClick()
        val chooser = shadowOf(app.context as android.app.Application).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/artist/Nova%20Lights"))

        compose.onNodeWithText("Radio").performClick()
        app.startPlayerService()
        app.waitFor("the artist radio to play") { app.player.isPlaying }
        assertTrue(app.player.currentMediaItem!!.mediaMetadata.artist!!.contains("Nova Lights"))
    }
}
