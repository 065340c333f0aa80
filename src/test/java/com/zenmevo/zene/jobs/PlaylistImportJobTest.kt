package com.zenmevo.zene.jobs

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.lifecycle.ViewModelProvider
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.viewmodel.PlaylistImportViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.PlaylistImportActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PlaylistImportJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aSpotifyPlaylistIsListedOpenedAndSavedAsALocalPlaylistSeenInMyMusic() {
        host.launch()
        host.passSplash()
        host.tap("My music")
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Import playlist from spotify"))
        host.tap("Import playlist from spotify")
        // The sign-in page, once the user signed in, calls Spotify with the user's token.
        host.waitForText("Login to your spotify account")
        host.webRequest("https://api.spotify.com/v1/me", mapOf("Authorization" to "Bearer spotify-user-token-0001"))
        host.waitFor("the import screen") { host.activity<PlaylistImportActivity>() != null }

        host.tap("Road Trip")
        for (track in listOf("Thunder Road", "Midnight Drive", "Orbit Dance")) host.waitForText(track)
        host.tap("Save as playlist")
        host.tap("Done")
        val import = host.activity<PlaylistImportActivity>()!!
        val saved = ViewModelProvider(import)[PlaylistImportViewModel::class.java].roomDb
        host.waitFor("the three tracks to be saved") {
            runBlocking { saved.allCreatedPlaylists(0).first() }.any { it.name == "Road Trip" && it.items == 3 }
        }
        import.onBackPressedDispatcher.onBackPressed()
        host.waitFor("My Music again") { host.activity<PlaylistImportActivity>() == null }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(0)
        host.waitForText("3 Songs")
    }
}
