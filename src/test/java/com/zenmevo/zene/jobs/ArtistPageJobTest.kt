/*
 * Opens an artist page from a deep link, scrolls through its sections, shares the page's link and
 * starts the artist's radio. scrollPageTo retries a scroll on the last vertically scrollable list
 * until it finds a node containing the text, so each step also waits for loading. The share and
 * radio taps rely on having scrolled back up to the bio first.
 */
package com.zenmevo.zene.jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.common.Player
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.service.PlayerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ArtistPageJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    /** Scrolls the artist page (the list drawn last, over the home) until the text shows. */
    private fun scrollPageTo(text: String) = host.waitFor("\"$text\" on the artist page") {
        // Matches lists that can scroll to an index and have a vertical scroll range. onLast takes
        // the one drawn last.
        val list = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        // performScrollToNode throws while no matching node exists yet. runCatching turns that
        // into false, so waitFor tries again.
        runCatching { compose.onAllNodes(list).onLast().performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    @Test
    fun anArtistLinkOpensThePageShareGivesItsLinkAndItsRadioPlays() {
        // The artist name is URL-encoded in the path, and the shared link must keep that same
        // encoding.
        host.launch("https://music-app.example/artist/Nova%20Lights")
        host.passSplash()
        scrollPageTo("synth-pop singer")
        for (part in listOf("Artist photos", "Top songs", "City Nights Tour", "Nova Lights announces the City Nights Tour"))
            scrollPageTo(part)

        // back up to the buttons under the bio
        scrollPageTo("synth-pop singer")
        host.tap("Share", exact = true)
        // last picks the newest chooser in case earlier ones were recorded.
        val shared = host.toOtherApps.last { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://music-app.example/artist/Nova%20Lights", shared.getStringExtra(Intent.EXTRA_TEXT))

        // A song that has already ended also passes, as long as the current item's artist includes
        // Nova Lights.
        host.tap("Radio", exact = true)
        // The replacement server's songs last 3 s: a song that played to its end counts too.
        host.waitFor("a song of the artist to play") {
            PlayerService.service.value?.player?.let {
                (it.isPlaying || it.playbackState == Player.STATE_ENDED) && it.currentMediaItem?.mediaMetadata?.artist?.contains("Nova Lights") == true
            } == true
        }
    }
}
