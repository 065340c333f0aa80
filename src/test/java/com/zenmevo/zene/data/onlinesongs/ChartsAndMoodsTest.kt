package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.onlinesongs.billboard.BillboardImpl
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The home charts (Spotify's global top, Billboard) and the mood page (Spotify playlists, Giphy),
 * each song found on YouTube Music.
 */
@RunWith(AndroidJUnit4::class)
class ChartsAndMoodsTest {
    private lateinit var config: RemoteConfigManager
    private lateinit var youtube: YoutubeAPIImpl

    @Before
    fun setUp() {
        ReplacementServer.startForTests()
        config = RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService())
        youtube = YoutubeAPIImpl(
            RetrofitAPIModule.retrofitYoutubeMusicApiService(), RetrofitAPIModule.retrofitYoutubeApiService(),
            config, YoutubeScrapsImpl()
        )
    }

    @Test
    fun spotifyTopAndMoodSongs() = runBlocking {
        val spotify = SpotifyAPIImpl(RetrofitAPIModule.retrofitSpotifyApiService(), youtube, config)
        val top = spotify.globalTrendingSongs().first()
        assertEquals(9, top.size)
        assertEquals("nvLgtCity01", top[0].songId)
        assertEquals(listOf("Neon Heart", "Golden Hour", "Satellite Love"), spotify.moodTopSongs("happy").first().map { it.name })
        assertTrue(spotify.moodTopSongs("grumpy").first().isEmpty())
    }

    @Test
    fun billboardEntriesWithTheirSongs() = runBlocking {
        val chart = BillboardImpl(youtube).mostPlayingSongs().first()
        assertEquals(9, chart.size)
        assertEquals("Nova Lights, DJ Orbit", chart[2].artists)
        assertEquals("nvLgtCity03", chart[2].music.songId)
    }

    @Test
    fun aGifForTheMood() = runBlocking {
        val giphy = GiphyImpl(RetrofitAPIModule.retrofitGiphyService(), config)
        assertEquals("gfHappyDance01", giphy.gifMood("happy").first())
        assertTrue(giphy.gifMood("grumpy").toList().isEmpty())
    }
}
