/*
 * Goes from My music to the Spotify import and answers the sign-in page's request with a bearer
 * token. It then opens a listed playlist and saves it. It checks that the Room database holds the
 * playlist with three items and that My music shows it with 3 songs. The database is reached
 * through the import activity's view model, so that activity must still exist when it is read.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.PlaylistImportActivity
import com.zenmevo.zene.viewmodel.PlaylistImportViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        host.scrollTo("Import playlist from spotify")
        host.tap("Import playlist from spotify")
        // Once the user has signed in, the sign-in page calls Spotify with the user's token.
        host.waitForText("Login to your spotify account")
        host.webRequest("https://api.spotify.com/v1/me", mapOf("Authorization" to "Bearer spotify-user-token-0001"))
        host.waitFor("the import screen") { host.activity<PlaylistImportActivity>() != null }

        host.tap("Road Trip")
        for (track in listOf("Thunder Road", "Midnight Drive", "Orbit Dance")) host.waitForText(track)
        host.tap("Save as playlist")
        host.tap("Done")
        // Taken after Done while the import activity is still open. The not-null assertion fails
        // the test if the activity is already gone.
        val import = host.activity<PlaylistImportActivity>()!!
        val room = ViewModelProvider(import)[PlaylistImportViewModel::class.java].roomDb
        host.waitFor("the three tracks to be saved") {
            // Each check reads allCreatedPlaylists(0) once with first(). The playlist must have
            // both the name and items == 3, one item for each track waited for above.
            runBlocking { room.allCreatedPlaylists(0).first() }.any { it.name == "Road Trip" && it.items == 3 }
        }
        import.onBackPressedDispatcher.onBackPressed()
        host.waitFor("My Music again") { host.activity<PlaylistImportActivity>() == null }
        host.scrollTo("Road Trip")
        host.waitForText("3 Songs")
    }
}
