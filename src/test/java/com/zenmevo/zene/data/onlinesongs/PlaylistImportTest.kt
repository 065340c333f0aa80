/*
 * Checks that the Spotify and Apple Music clients, built on RetrofitAPIModule's services and
 * served by ReplacementServer, read a signed-in user's playlists and their tracks. The @Before
 * step starts the server and writes both tokens into the DataStore before any test builds a
 * client. Each request can therefore find the tokens in storage. failsWith turns an expected HTTP
 * failure into an assertion on its status code.
 */
package com.zenmevo.zene.data.onlinesongs

import androidx.datastore.preferences.core.edit
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.datastore.DataStorageUtil
import com.zenmevo.zene.data.onlinesongs.applemusic.implementation.AppleMusicAPIImpl
import com.zenmevo.zene.data.onlinesongs.spotify.users.implementation.SpotifyUsersAPIImpl
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.toPlaylists
import com.zenmevo.zene.domain.toTrack
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException

/**
 * Importing the user's playlists from Spotify and Apple Music, with the tokens their sign-ins
 * saved.
 */
@RunWith(AndroidJUnit4::class)
class PlaylistImportTest {
    @Before
    fun signedIn() = runBlocking<Unit> {
        ReplacementServer.startForTests()
        // Both keys go into one edit, and runBlocking waits for that write to finish, so no test
        // starts before the tokens are stored.
        DataStorageManager.getDataStore(ApplicationModule.context).edit {
            it[DataStorageUtil.SPOTIFY_TOKEN_DATA] = "spotify-user-token-0001"
            // Unlike the bare Spotify token, the Apple value is a JSON object holding a cookie
            // string and a separate token.
            it[DataStorageUtil.APPLE_MUSIC_TOKEN_DATA] =
                "{\"cookie\":\"itua=US; media-user-token=apple-user-token-0001; geo=US\",\"token\":\"apple-developer-token-0001\"}"
        }
    }

    /**
     * If block succeeds, e is null and the cast throws, so the test fails. An exception other than
     * HttpException fails the cast the same way.
     */
    private fun failsWith(status: Int, block: suspend () -> Unit) = runBlocking {
        val e = runCatching { block() }.exceptionOrNull()
        assertEquals(status, (e as HttpException).code())
    }

    @Test
    fun spotifyPlaylistsLikedSongsAndTracks() = runBlocking {
        val spotify = SpotifyUsersAPIImpl(RetrofitAPIModule.retrofitSpotifyUsersApiService())
        // single() requires exactly one playlist and throws if there are none or several.
        val playlist = spotify.usersPlaylists().first().items!!.single()!!
        assertEquals("Road Trip", playlist.name)

        // Offset 0 reads the first page, and total counts all three tracks of the playlist.
        val tracks = spotify.playlistTrack(playlist.id!!, 0).first()!!
        assertEquals(3, tracks.total)
        assertEquals("Thunder Road", tracks.items!![0]!!.toTrack()!!.songName)
        // Page 1 starts at track 50, past the end of this playlist.
        assertTrue(spotify.userLiked(1).first()!!.items!!.isEmpty())
        // The liked songs at offset 0 must hold at least two items. Index 1 is the second of them.
        assertEquals("Maya Keys", spotify.userLiked(0).first()!!.items!![1]!!.toTrack()!!.artistsName)

        // An unknown playlist id must surface from the flow's first emission as an HttpException
        // with status 404.
        failsWith(404) { spotify.playlistTrack("spUnknown", 0).first() }
    }

    @Test
    fun appleMusicPlaylistsWithoutFoldersAndTheirTracks() = runBlocking {
        val apple = AppleMusicAPIImpl(RetrofitAPIModule.retrofitAppleMusicApiService())
        val playlists = apple.playlists().first()!!.toPlaylists()
        assertEquals(listOf("Late Night"), playlists.map { it.name })
        assertTrue(playlists[0].thumbnail!!.endsWith("=500x500"))

        val tracks = apple.playlistTracks(playlists[0].id!!).first()
        assertEquals(listOf("Coffee at Dawn", "Midnight Drive"), tracks.map { it.songName })

        failsWith(404) { apple.playlistTracks("p.unknown").first() }
    }
}
