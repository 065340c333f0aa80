/*
 * Checks YoutubeMusicPlaylistImpl with and without a stored YouTube Music sign-in. Each test first
 * saves tokens through saveYtMusicToken and only then asks for the library, because the client
 * reads the tokens from storage. Empty WebMusicLoginTokens must lead to a 401 from the server.
 */
package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.saveYtMusicToken
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist.YoutubeMusicPlaylistImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.WebMusicLoginTokens
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException

@RunWith(AndroidJUnit4::class)
class YoutubeMusicPlaylistImplTest {
    private lateinit var playlists: YoutubeMusicPlaylistImpl

    @Before
    fun setUp() {
        ReplacementServer.startForTests()
        playlists = YoutubeMusicPlaylistImpl(
            RetrofitAPIModule.retrofitUserYoutubeMusicPlaylistApiService(),
            RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService())
        )
    }

    @Test
    fun theSignedInUsersPlaylistsAndTracks() = runBlocking {
        // The tokens are saved before the call, so the request is built with them.
        flowOf(WebMusicLoginTokens("SAPISID=a", "SAPISIDHASH test-user")).saveYtMusicToken()
        val list = playlists.usersPlaylists().first()
        assertEquals(listOf("Road Trip"), list.map { it.name })
        // The one playlist's id feeds the tracks call, and the tracks keep the playlist's order.
        val tracks = playlists.playlistsTracker(list.single().id!!).first()
        assertEquals(listOf("Thunder Road", "Midnight Drive", "Satellite Love"), tracks.map { it.songName })
        assertEquals("River Stone", tracks.first().artistsName)
    }

    @Test
    fun withoutSignInTheLibraryIsRefused() = runBlocking {
        // The default, empty tokens overwrite anything an earlier test saved.
        flowOf(WebMusicLoginTokens()).saveYtMusicToken()
        val error = runCatching { playlists.usersPlaylists().first() }.exceptionOrNull()
        // Passes only for an HttpException with code 401. No error, or any other code, fails the
        // test.
        assertTrue(error is HttpException && error.code() == 401)
    }
}
