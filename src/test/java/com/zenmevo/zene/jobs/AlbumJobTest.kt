/*
 * Drives the running app from an album deep link through AppHost. The first test finds the round
 * play button and checks the player's queue and playback. The second saves and unsaves the album,
 * shares it and queues its songs for offline download. Each test launches from the link and passes
 * the splash screen. It then waits on UI, PlayerService or WorkManager state rather than sleeping
 * a fixed time.
 */
package com.zenmevo.zene.jobs

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.service.PlayerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AlbumJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun anAlbumLinkOpensTheAlbumAndPlayAllPlaysItsSongs() {
        // The last path segment of the link is the album id the page loads.
        host.launch("https://music-app.example/album/MPREb_novaCityNights01")
        host.passSplash()
        host.waitForText("City Nights")
        host.waitForText("Nova Lights")
        // Reaching the album's last song means the tracklist has loaded before the button is
        // searched for.
        host.scrollTo("Golden Hour")

        // The round play button beside the album's name.
        val playAll = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image) and
            // The matcher looks for a clickable image whose sibling shows the album title. onFirst
            // takes the first match if several are found.
            hasAnySibling(hasText("City Nights"))
        // The click comes only once at least one matching node exists.
        host.waitFor("the play all button") { compose.onAllNodes(playAll).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(playAll).onFirst().performClick()
        // The server's songs last 3 s: the album is queued in order and played through to its last song.
        host.waitFor("the album's songs to play through") {
            // Passes only when the queue holds the three ids in album order, the third is current,
            // its URI is something other than the bare id, and playback has ended.
            PlayerService.service.value?.player?.let { p ->
                (0 until p.mediaItemCount).map { p.getMediaItemAt(it).mediaId } == listOf("nvLgtCity01", "nvLgtCity02", "nvLgtCity03") &&
                    p.currentMediaItemIndex == 2 && p.currentMediaItem?.localConfiguration?.uri.toString() != "nvLgtCity03" &&
                    p.playbackState == Player.STATE_ENDED
            } == true
        }
    }

    @Test
    fun anAlbumIsSavedAndUnsavedSharedAsItsLinkAndItsSongsQueuedForDownload() {
        host.launch("https://music-app.example/album/MPREb_novaCityNights01")
        host.passSplash()
        host.tap("Save album")
        host.tap("Remove from saved list")
        host.waitForText("Save album")

        host.tap("Share")
        // Share sends a chooser whose wrapped EXTRA_INTENT carries the link as text. single()
        // requires exactly one chooser.
        val send = host.toOtherApps.single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://music-app.example/album/MPREb_novaCityNights01", send.getStringExtra(Intent.EXTRA_TEXT))

        host.scrollTo("Golden Hour")
        host.tap("Offline download")
        host.tap("Download", exact = true)
        val work = WorkManager.getInstance(host.app)
        host.waitFor("a download queued for each song") {
            // Each song must have exactly one work under the unique name offline_download_<id>. A
            // missing or a second entry fails the wait.
            listOf("nvLgtCity01", "nvLgtCity02", "nvLgtCity03").all { work.getWorkInfosForUniqueWork("offline_download_$it").get().size == 1 }
        }
    }
}
