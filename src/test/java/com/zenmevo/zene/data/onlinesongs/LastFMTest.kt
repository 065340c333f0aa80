package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LastFMTest {
    private lateinit var lastFM: LastFMImpl

    @Before
    fun setUp() {
        ReplacementServer.startForTests()
        val config = RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService())
        val youtube = YoutubeAPIImpl(
            RetrofitAPIModule.retrofitYoutubeMusicApiService(), RetrofitAPIModule.retrofitYoutubeApiService(),
            config, YoutubeScrapsImpl()
        )
        lastFM = LastFMImpl(RetrofitAPIModule.retrofitLastFMApiService(), youtube, config)
    }

    @Test
    fun anArtistWithItsBioAndTopSongs() = runBlocking {
        val artist = lastFM.artistsUsername("nova lights").first()!!
        assertEquals("Nova Lights", artist.name)
        assertEquals("1250000", artist.listeners)
        assertTrue(artist.hdImage().endsWith("/i/u/770x0/UCnovaLights000000000001.png"))
        // Without Last.fm's "Read more" link.
        assertTrue(lastFM.artistsDescription(artist).first()!!.endsWith("came out in 2023."))
        assertEquals(
            listOf("nvLgtCity01", "nvLgtCity02", "nvLgtCity03", "djOrbSat002"),
            lastFM.artistsTopSongs(artist).first().map { it.songId }
        )
    }

    @Test
    fun chartsAndSimilarArtists() = runBlocking {
        assertEquals(
            listOf("Nova Lights", "DJ Orbit", "River Stone", "Maya Keys"),
            lastFM.topArtists().first().map { it.artists }
        )
        val similar = lastFM.similarArtists("Nova Lights").first().single()
        assertEquals("DJ Orbit", similar.name)
        assertEquals(MusicType.ARTISTS, similar.type)

        // The monthly-listeners chart, each artist with its Last.fm picture.
        val top = TopArtistsPlaylistsScrapsImpl(lastFM).topArtists().first()
        assertEquals(listOf("Nova Lights", "DJ Orbit", "River Stone", "Maya Keys"), top.map { it.name })
        assertTrue(top.all { it.thumbnail!!.contains("/770x0/") })
    }

    @Test
    fun anUnknownArtist() = runBlocking {
        assertNull(lastFM.artistsUsername("Nobody Known").first())
        assertTrue(lastFM.similarArtists("Nobody Known").first().isEmpty())
    }
}
