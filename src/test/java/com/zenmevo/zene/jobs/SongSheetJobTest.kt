package com.zenmevo.zene.jobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.presenter.MainActivity
import com.zenmevo.zene.service.PlayerService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The song sheet's play actions and the player they drive (Thunder Road and Blue Rain of the home's top songs). */
@RunWith(AndroidJUnit4::class)
class SongSheetJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    private val player get() = PlayerService.service.value?.player

    private fun queue() = player?.let { p -> (0 until p.mediaItemCount).map { p.getMediaItemAt(it).mediaId } }

    // Songs end within moments here, so a song has played once it is current with its url resolved,
    // playing or played to its end (the last song of the queue stays current).
    private fun waitForPlayed(id: String) = host.waitFor("$id to play") {
        player?.currentMediaItem?.let { it.mediaId == id && it.localConfiguration?.uri.toString() != id } == true &&
            (player!!.isPlaying || player!!.playbackState == Player.STATE_ENDED)
    }

    private fun has(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    // The full player is the layer under its "Zene Music Player" header; the mini player sits with the tabs.
    private fun inPlayer(text: String) = hasText(text) and hasAnyAncestor(hasAnyChild(hasText("Zene Music Player")))
    private fun miniPlayer(song: String) = hasText(song) and hasClickAction() and hasAnySibling(hasText("My music"))

    private fun back() = host.activity<MainActivity>()!!.onBackPressedDispatcher.onBackPressed()

    @Test
    fun playFromASongsSheetPlaysItThroughThePlayerServiceAndTheMiniPlayerOpensThePlayer() {
        host.launch()
        host.passSplash()
        host.longPress("Thunder Road")
        host.tap("Play", exact = true)
        waitForPlayed("rvStnRoad01")
        // The app's start request brought the service up, injected by its Hilt base with the app's one player.
        assertSame(host.app.player, (host.services[PlayerService::class.java]!!.get() as PlayerService).player)
        host.waitFor("the player to show the song") { has(inPlayer("Thunder Road")) }

        back()
        host.waitFor("the player to close") { !host.shows("Zene Music Player") }
        host.waitFor("the mini player to show the song") { has(miniPlayer("Thunder Road")) }
        compose.onAllNodes(miniPlayer("Thunder Road")).onFirst().performClick()
        host.waitFor("the player to open with title and artist") { has(inPlayer("Thunder Road")) && has(inPlayer("River Stone")) }
    }

    @Test
    fun playNextQueuesASongAfterTheCurrentOneAndAddInQueueMovesAQueuedSongToTheEnd() {
        host.launch()
        host.passSplash()
        host.longPress("Thunder Road")
        host.tap("Play", exact = true)
        waitForPlayed("rvStnRoad01")
        back()
        host.waitFor("the player to close") { !host.shows("Zene Music Player") }

        host.longPress("Blue Rain")
        host.tap("Play next")
        waitForPlayed("myKysBlue01")
        host.waitFor("Blue Rain after Thunder Road") { queue() == listOf("rvStnRoad01", "myKysBlue01") }

        host.longPress("Thunder Road")
        host.tap("Add in queue")
        host.waitFor("Thunder Road to move to the end, in the stored queue too") {
            queue() == listOf("myKysBlue01", "rvStnRoad01") &&
                runBlocking { DataStorageManager.musicPlayerData.first()?.songsLists?.map { it?.songId } } == queue()
        }
    }
}
