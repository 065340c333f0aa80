package com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.datastore.DataStorageUtil
import com.zenmevo.zene.data.onlinesongs.applemusic.implementation.AppleMusicAPIImpl
import com.zenmevo.zene.data.onlinesongs.spotify.users.implementation.SpotifyUsersAPIImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist.YoutubeMusicPlaylistImpl
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.presenter.ui.home.mymusic.MusicLoginClient
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.view.PlaylistListView
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.view.PlaylistTrackList
import com.zenmevo.zene.viewmodel.Clients
import com.zenmevo.zene.viewmodel.PlaylistImportViewModel
import com.zenmevo.zene.viewmodel.TestRoom
import com.zenmevo.zene.viewmodel.waitFor
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Importing a playlist (job J13): the sign-in page's request is seen by the login dialogs' client,
 * which stores the token; the import screen's pieces (PlaylistListView over the track rows) then
 * show the user's playlists and, on a tap, the tracks; saving matches each track on YouTube Music
 * into a local playlist. PlaylistImportActivity and the dialogs that open it are built once their
 * Hilt base is, so the test joins the pieces as the activity does, in a plain activity.
 */
@RunWith(AndroidJUnit4::class)
class PlaylistImportScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val clients = Clients()
    private val db = TestRoom()

    private fun viewModel() = PlaylistImportViewModel(
        SpotifyUsersAPIImpl(RetrofitAPIModule.retrofitSpotifyUsersApiService()), clients.youtube,
        YoutubeMusicPlaylistImpl(RetrofitAPIModule.retrofitUserYoutubeMusicPlaylistApiService(), clients.config),
        AppleMusicAPIImpl(RetrofitAPIModule.retrofitAppleMusicApiService()), db.room
    )

    @Before
    fun signedOut() = runBlocking<Unit> {
        DataStorageManager.getDataStore(ApplicationModule.context).edit { it.clear() }
    }

    @After
    fun close() = db.close()

    /** A request of the service's signed-in web page, as the web view hands it to its client. */
    private fun request(url: String, vararg headers: Pair<String, String>) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf(*headers)
    }

    private fun signIn(type: PlaylistImportersType, request: WebResourceRequest) {
        var signedIn = 0
        val client = MusicLoginClient(type) { signedIn++ }
        client.shouldInterceptRequest(null, request)
        client.shouldInterceptRequest(null, request)
        assertEquals(1, signedIn)
    }

    @Test
    fun eachServiceShowsItsPlaylistsOpensOneAndSavesItsTracks() {
        CookieManager.getInstance().setCookie("https://music.youtube.com", "SAPISID=abc")
        val services = listOf(
            Triple(
                PlaylistImportersType.SPOTIFY,
                request("https://api.spotify.com/v1/me", "authorization" to "Bearer spotify-user-token-0001"),
                listOf("Thunder Road", "Midnight Drive", "Orbit Dance")
            ),
            Triple(
                PlaylistImportersType.YOUTUBE_MUSIC,
                request("https://music.youtube.com/youtubei/v1/browse", "Authorization" to "SAPISIDHASH test-user"),
                listOf("Thunder Road", "Midnight Drive", "Satellite Love")
            ),
            Triple(
                PlaylistImportersType.APPLE_MUSIC,
                request(
                    "https://amp-api.music.apple.com/v1/me/library/playlists",
                    "Authorization" to "Bearer apple-developer-token-0001", "Media-User-Token" to "apple-user-token-0001"
                ),
                listOf("Coffee at Dawn", "Midnight Drive")
            ),
        )
        val screen = mutableStateOf<Pair<PlaylistImportViewModel, PlaylistImportersType>?>(null)
        compose.setContent {
            ZeneTheme {
                val (vm, type) = screen.value ?: return@ZeneTheme
                Column {
                    PlaylistListView(vm, type)
                    vm.playlistTrackers.forEachIndexed { i, track -> PlaylistTrackList(track, i) {} }
                }
            }
        }

        services.forEachIndexed { n, (type, request, tracks) ->
            signIn(type, request)
            val vm = viewModel()
            screen.value = vm to type
            when (type) {
                PlaylistImportersType.SPOTIFY -> vm.spotifyPlaylistInfo()
                PlaylistImportersType.YOUTUBE_MUSIC -> vm.youtubeMusicPlaylistInfo()
                PlaylistImportersType.APPLE_MUSIC -> vm.appleMusicPlaylistInfo()
            }
            val name = if (type == PlaylistImportersType.APPLE_MUSIC) "Late Night" else "Road Trip"
            compose.waitUntil(60_000) { vm.usersPlaylists is DataResponse.Success }
            compose.onNodeWithText(name).performClick()
            compose.waitUntil(60_000) { vm.selectedPlaylist?.name == name && vm.playlistTrackers.size == tracks.size }
            tracks.forEach { compose.onNodeWithText(it).assertExists() }

            // what the import screen does once the playlist's name is accepted
            vm.addSongsToPlaylistWithInfo(vm.playlistTrackers.toTypedArray(), "$name $n")
            waitFor { runBlocking { db.room.allCreatedPlaylists(0).first().any { it.name == "$name $n" } } }
            waitFor { vm.songMenu == DataResponse.Empty }
            val saved = runBlocking { db.room.allCreatedPlaylists(0).first().single { it.name == "$name $n" } }
            assertEquals(tracks.size, saved.items)
        }
    }

    @Test
    fun requestsOfASignedOutPageStoreNothing() = runBlocking {
        var signedIn = false
        listOf(
            // an anonymous YouTube Music page, and Apple Music's catalogue before the user signs in
            PlaylistImportersType.YOUTUBE_MUSIC to request("https://music.youtube.com/youtubei/v1/browse"),
            PlaylistImportersType.APPLE_MUSIC to
                request("https://amp-api.music.apple.com/v1/catalog/us/charts", "Authorization" to "Bearer apple-developer-token-0001"),
            PlaylistImportersType.SPOTIFY to request("https://accounts.spotify.com/login", "Accept" to "text/html"),
        ).forEach { (type, request) -> MusicLoginClient(type) { signedIn = true }.shouldInterceptRequest(null, request) }
        assertFalse(signedIn)
        val stored = DataStorageManager.getDataStore(ApplicationModule.context).data.first()
        assertNull(stored[DataStorageUtil.SPOTIFY_TOKEN_DATA])
        assertNull(stored[DataStorageUtil.YT_MUSIC_TOKEN_DATA])
        assertNull(stored[DataStorageUtil.APPLE_MUSIC_TOKEN_DATA])
    }
}
