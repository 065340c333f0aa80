/*
 * Tests PlaylistImportViewModel end to end. The view model is built from the app's Retrofit
 * clients, the Clients helper (whose construction starts the replacement server) and in-memory
 * Room databases. Each test stores sign-in tokens where it needs them, calls a view-model method,
 * then polls the view model's Compose state with States and waitFor, which also advance the main
 * looper. A States watcher has to be created before the call it watches, or the Loading step is
 * missed.
 */
package com.zenmevo.zene.viewmodel

import androidx.datastore.preferences.core.edit
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.datastore.DataStorageUtil
import com.zenmevo.zene.data.db.datastore.saveYtMusicToken
import com.zenmevo.zene.data.onlinesongs.applemusic.implementation.AppleMusicAPIImpl
import com.zenmevo.zene.data.onlinesongs.spotify.users.implementation.SpotifyUsersAPIImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist.YoutubeMusicPlaylistImpl
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.domain.WebMusicLoginTokens
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PlaylistImportViewModelTest {
    /**
     * Declared before vm: property initializers run in order, so the replacement server is started
     * before the view model and its clients are built.
     */
    private val clients = Clients()
    private val db = TestRoom()
    private val vm = PlaylistImportViewModel(
        SpotifyUsersAPIImpl(RetrofitAPIModule.retrofitSpotifyUsersApiService()), clients.youtube,
        YoutubeMusicPlaylistImpl(RetrofitAPIModule.retrofitUserYoutubeMusicPlaylistApiService(), clients.config),
        AppleMusicAPIImpl(RetrofitAPIModule.retrofitAppleMusicApiService()), db.room
    )

    /**
     * JUnit makes a new instance for each test, so each test gets fresh in-memory databases, and
     * this releases them afterwards.
     */
    @After
    fun close() = db.close()

    /**
     * Stores the given Spotify token, a fixed Apple Music token and a YouTube Music login, which
     * the view model reads when it calls those services.
     */
    private fun signIn(spotify: String) = runBlocking<Unit> {
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            it[DataStorageUtil.SPOTIFY_TOKEN_DATA] = spotify
            // The Apple value is JSON holding a cookie with the media-user-token and the developer
            // token.
            it[DataStorageUtil.APPLE_MUSIC_TOKEN_DATA] =
                "{\"cookie\":\"itua=US; media-user-token=apple-user-token-0001; geo=US\",\"token\":\"apple-developer-token-0001\"}"
        }
        flowOf(WebMusicLoginTokens("SAPISID=a", "SAPISIDHASH test-user")).saveYtMusicToken()
    }

    /** Loads the user's playlists; gives their names once the first one's tracks are in. */
    private fun playlists(load: () -> Unit): List<String?> {
        // Watching starts before load(), so the first write (Loading) is not missed.
        val states = States { vm.usersPlaylists }
        load()
        // States drops repeated values, so a run like [Empty, Loading, Success] passes, while
        // [Empty, Success] keeps waiting until waitFor's 60-second timeout.
        val seen = states.awaitSeen { it.contains(DataResponse.Loading) && it.last() is DataResponse.Success }
        // Loading must sit right before the final Success, so no other state, such as an Error,
        // came in between.
        assertEquals(DataResponse.Loading, seen[seen.size - 2])
        val list = (vm.usersPlaylists as DataResponse.Success).item
        // The view model loads the first playlist's tracks by itself, so callers can rely on those
        // tracks once this returns.
        waitFor { vm.playlistTrackers.isNotEmpty() }
        return list.map { it.name }
    }

    private fun trackNames() = vm.playlistTrackers.toList().map { it.songName }

    @Test
    fun spotifyListsThePlaylistsAndOpensTheLikedSongs() {
        signIn("spotify-user-token-0001")
        // Only "Road Trip" is listed, yet the liked songs (liked_spotify) are selected, so they
        // open first without being one of usersPlaylists.
        assertEquals(listOf("Road Trip"), playlists { vm.spotifyPlaylistInfo() })
        assertEquals("liked_spotify", vm.selectedPlaylist?.id)
        waitFor { vm.playlistTrackers.size == 3 }
        assertEquals(listOf("Neon Heart", "Blue Rain", "Satellite Love"), trackNames())

        // Opening the only listed playlist replaces the liked songs with that playlist's three
        // tracks.
        vm.spotifyPlaylistTrack((vm.usersPlaylists as DataResponse.Success).item.single())
        waitFor { trackNames() == listOf("Thunder Road", "Midnight Drive", "Orbit Dance") }
    }

    @Test
    fun youtubeMusicAndAppleMusicOpenTheirFirstPlaylist() {
        signIn("spotify-user-token-0001")
        assertEquals(listOf("Road Trip"), playlists { vm.youtubeMusicPlaylistInfo() })
        waitFor { vm.playlistTrackers.size == 3 }
        assertEquals("River Stone", vm.playlistTrackers[0].artistsName)

        // The same view model switches to Apple Music, so the YouTube Music tracks are replaced.
        // The wait is therefore on the exact Apple list, not on a size.
        assertEquals(listOf("Late Night"), playlists { vm.appleMusicPlaylistInfo() })
        waitFor { trackNames() == listOf("Coffee at Dawn", "Midnight Drive") }
        assertEquals("Late Night", vm.selectedPlaylist?.name)
    }

    @Test
    fun aRefusedSignInIsAnError() {
        signIn("expired-token")
        // A Spotify token that is not accepted makes usersPlaylists end in Error instead of
        // Success.
        vm.spotifyPlaylistInfo()
        waitFor { vm.usersPlaylists is DataResponse.Error }
    }

    @Test
    fun aTrackOpensItsSongSheetOrSaysItIsNotFound() {
        // The panel starts shown so the test can see the view model hide it once a song is found.
        DataStorageManager.musicPlayerData = flowOf(MusicPlayerData(show = true))
        val states = States { vm.songMenu }
        vm.searchSongForPlaylist("Neon Heart - Nova Lights", true)
        val seen = states.await { it is DataResponse.Success }
        // seen[0] is the state before the call, so the very next state must be Loading.
        assertEquals(DataResponse.Loading, seen[1])
        assertEquals("nvLgtCity01", (vm.songMenu as DataResponse.Success).item.songId)
        // The player panel is hidden a moment later, so the sheet shows.
        waitFor { runBlocking { DataStorageManager.musicPlayerData.first()?.show } == false }

        // A title with no match ends in Error, and clear() then puts songMenu back to Empty.
        vm.searchSongForPlaylist("Unknown Song - Nobody", true)
        waitFor { vm.songMenu is DataResponse.Error }
        vm.clear()
        assertEquals(DataResponse.Empty, vm.songMenu)
    }

    @Test
    fun theTracksFoundAreSavedIntoANewPlaylist() = runBlocking {
        // Only two of these three tracks have a YouTube match.
        val tracks = arrayOf(
            ImportPlaylistTrackInfoData("Thunder Road", "River Stone", null),
            ImportPlaylistTrackInfoData("Not On YouTube", "Nobody", null),
            ImportPlaylistTrackInfoData("Midnight Drive", "Nova Lights, DJ Orbit", null),
        )
        val states = States { vm.songMenu }
        vm.addSongsToPlaylistWithInfo(tracks, "Road Trip")
        // The loading overlay stays until the last track, found or not, is done.
        val seen = states.awaitSeen { it.size == 3 }
        assertEquals(listOf(DataResponse.Empty, DataResponse.Loading, DataResponse.Empty), seen)

        val playlist = db.room.allCreatedPlaylists(0).first().single()
        assertEquals("Road Trip", playlist.name)
        assertEquals(2, playlist.items)
        // The thumbnail comes from Midnight Drive, the last track found, not from Thunder Road.
        assertEquals("https://i.ytimg.com/vi/nvLgtCity02/hqdefault.jpg", playlist.thumbnail)
        // addedPlaylistIds is a comma-terminated list, so one playlist gives "id,".
        assertEquals("${playlist.id},", db.room.songInfo("rvStnRoad01").first()!!.addedPlaylistIds)
        assertEquals("Midnight Drive", db.room.songInfo("nvLgtCity02").first()!!.name)
    }
}
