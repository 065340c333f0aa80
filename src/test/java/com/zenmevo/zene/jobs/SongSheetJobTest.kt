package com.zenmevo.zene.jobs

import android.app.Notification
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.lifecycle.ViewModelProvider
import com.zenmevo.zene.viewmodel.PlayerViewModel
import org.junit.Assert.assertEquals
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
import org.robolectric.Shadows.shadowOf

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

    // The server's songs last 3 s: a song has played once it is current with its url resolved,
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
        val service = host.services[PlayerService::class.java]!!.get() as PlayerService
        assertSame(host.app.player, service.player)
        assertEquals("Thunder Road", shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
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

    @Test
    fun addToPlaylistPutsTheSongInANewPlaylistAndTakesItOutAgain() {
        val activity = host.launch()
        host.passSplash()
        host.longPress("Satellite Love")
        host.tap("Add to playlist")
        // The sheet loads the playlists a moment after it opens; a playlist made meanwhile would be listed twice.
        val playlists = ViewModelProvider(activity)[PlayerViewModel::class.java]
        host.waitFor("the playlists to load") { playlists.pageNumber > 0 }
        host.type("Gym mix")
        // The plus after the name field makes the playlist; then its tile's round button puts the song in or out.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast().performClick()
        val tileButton = hasClickAction() and !hasSetTextAction() and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role) and
            hasAnySibling(hasText("Gym mix") and !hasSetTextAction())
        host.waitFor("the new playlist's tile") { has(tileButton) }

        fun inPlaylist() = runBlocking { playlists.playlistSongsInfo.first() }?.addedPlaylistIds?.contains("${playlists.playlistLists.single().id},")
        compose.onNode(tileButton).performClick()
        host.waitFor("the song to join the playlist") { inPlaylist() == true && playlists.playlistLists.single().items == 1 }
        compose.onNode(tileButton).performClick()
        host.waitFor("the song to leave the playlist") { inPlaylist() == false && playlists.playlistLists.single().items == 0 }
    }

    @Test
    fun shareHandsTheSongsLinkToTheChooser() {
        host.launch()
        host.passSplash()
        host.longPress("Blue Rain")
        host.tap("Share")
        host.waitFor("the sheet to close") { !host.shows("Add in queue") }
        val send = host.toOtherApps.single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://music-app.example/s/myKysBlue01", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
