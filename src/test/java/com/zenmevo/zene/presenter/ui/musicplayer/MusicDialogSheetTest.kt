package com.zenmevo.zene.presenter.ui.musicplayer

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.presenter.ui.musicplayer.PlayerScreen.Companion.song
import com.zenmevo.zene.service.player.utils.Utils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MusicDialogSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val screen = PlayerScreen()

    @After
    fun close() = screen.close()

    // The sheet as MainActivity shows it: while a song is picked, closing clears the pick.
    private fun showSheet() = compose.setContent {
        screen.show {
            if (screen.nav.songDetailDialog != null) MusicDialogSheet(screen.nav) { screen.nav.songDetailsDialog = null }
        }
    }

    private fun pick(id: String, name: String) {
        compose.runOnIdle { screen.nav.songDetailsDialog = song(id, name) }
        compose.waitForIdle()
    }

    @Test
    fun playNextAndAddToQueueReorderTheQueueAndShareGivesTheSongsLink() = runBlocking {
        Utils.addAllPlayer(
            arrayOf(song("nvLgtCity01", "Neon Heart"), song("nvLgtCity02", "Midnight Drive"), song("nvLgtCity03", "Golden Hour")), 0
        )
        screen.waitFor("the queue to play") { screen.player.isPlaying }
        screen.player.pause()
        showSheet()

        pick("rvStnRoad01", "Thunder Road")
        compose.onNodeWithText("Play next").performClick()
        screen.waitFor("the song to be queued next") { screen.queue().size == 4 }
        assertEquals(listOf("nvLgtCity01", "rvStnRoad01", "nvLgtCity02", "nvLgtCity03"), screen.queue())
        assertNull(screen.nav.songDetailDialog)

        // A song already queued moves to the end.
        pick("nvLgtCity02", "Midnight Drive")
        compose.onNodeWithText("Add in queue").performClick()
        screen.waitFor("the song to move last") { screen.queue().last() == "nvLgtCity02" }
        assertEquals(listOf("nvLgtCity01", "rvStnRoad01", "nvLgtCity03", "nvLgtCity02"), screen.queue())
        assertEquals(screen.queue(), DataStorageManager.musicPlayerData.first()!!.songsLists!!.map { it?.songId })

        pick("myKysBlue01", "Blue Rain")
        compose.onNodeWithText("Share").performClick()
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://music-app.example/s/myKysBlue01", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aSongIsAddedToANewPlaylistAndTakenOutAgain() = runBlocking {
        showSheet()
        pick("djOrbSat001", "Satellite Love")
        compose.onNodeWithText("Add to playlist").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Gym mix")
        // The sheet's rows lie flat in one grid: the plus after the name field adds the playlist.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast().performClick()
        screen.waitFor("the playlist to be made") { runBlocking { screen.db.room.allCreatedPlaylists(0).first().isNotEmpty() } }
        val playlist = screen.db.room.allCreatedPlaylists(0).first().single()

        // The new playlist's tile, with the button that puts the song in or takes it out.
        val tileButton = hasClickAction() and !hasSetTextAction() and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role) and
            hasAnySibling(hasText("Gym mix") and !hasSetTextAction())
        compose.waitUntil(5_000) { compose.onAllNodes(tileButton).fetchSemanticsNodes().size == 1 }
        compose.onNode(tileButton).performClick()
        screen.waitFor("the song to join the playlist") {
            runBlocking { screen.db.room.songInfo("djOrbSat001").first()?.addedPlaylistIds?.contains("${playlist.id},") == true }
        }
        assertEquals(1, screen.db.room.allCreatedPlaylists(0).first().single().items)

        compose.waitForIdle()
        compose.onNode(tileButton).performClick()
        screen.waitFor("the song to leave the playlist") {
            runBlocking { screen.db.room.songInfo("djOrbSat001").first()?.addedPlaylistIds?.contains("${playlist.id},") == false }
        }
        assertEquals(0, screen.db.room.allCreatedPlaylists(0).first().single().items)
    }
}
