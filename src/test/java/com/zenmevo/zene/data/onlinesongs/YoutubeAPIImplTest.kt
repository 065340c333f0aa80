/*
 * Checks the search, suggestion, song detail, album, new-release, mood and related-song calls of
 * YoutubeAPIImpl against ReplacementServer. setUp starts the server and builds a new
 * YoutubeAPIImpl from the two YouTube Retrofit services, a RemoteConfigManager on the Zene ads
 * service, and YoutubeScrapsImpl. Each test takes only the first emission of a flow. Where order
 * isn't fixed, ids are compared as sets.
 */
package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class YoutubeAPIImplTest {
    /**
     * Assigned in setUp before each test, so every test gets a fresh instance.
     */
    private lateinit var youtube: YoutubeAPIImpl

    @Before
    fun setUp() {
        ReplacementServer.startForTests()
        youtube = YoutubeAPIImpl(
            RetrofitAPIModule.retrofitYoutubeMusicApiService(),
            RetrofitAPIModule.retrofitYoutubeApiService(),
            RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService()),
            YoutubeScrapsImpl(),
        )
    }

    @Test
    fun aTypedQueryFindsSongsAlbumsAndArtists() = runBlocking {
        val found = youtube.searchData("nova lights").first()
        // The list is compared in order, so songs must keep the order the server returns them in.
        assertEquals(
            listOf("Neon Heart", "Midnight Drive", "Golden Hour", "Orbit Dance"),
            found.songs!!.map { it.name }
        )
        assertEquals("nvLgtCity01", found.songs!!.first().songId)
        assertEquals("Nova Lights", found.songs!!.first().artists)
        assertEquals(listOf("MPREb_novaCityNights01"), found.albums!!.map { it.songId })
        // Only the type is checked here: exactly one artist result, typed ARTISTS.
        assertEquals(listOf(MusicType.ARTISTS), found.artists!!.map { it.type })
    }

    @Test
    fun partlyTypedTextGivesSuggestions() = runBlocking {
        // Suggestions come back in lowercase even when the query is capitalised.
        assertEquals(listOf("midnight drive"), youtube.searchSuggestions("Midn").first())
        assertEquals(listOf("orbit dance", "dj orbit"), youtube.searchSuggestions("orb").first())
        // A blank query gives an empty list, not an error.
        assertTrue(youtube.searchSuggestions("  ").first().isEmpty())
    }

    @Test
    fun aSongsDetailsAndAnUnknownIdThatComesBackEmpty() = runBlocking {
        val song = youtube.songDetail("rvStnRoad01").first()
        assertEquals("Thunder Road", song.name)
        assertEquals("River Stone", song.artists)
        // The thumbnail is built from the song id with the i.ytimg.com hqdefault pattern.
        assertEquals("https://i.ytimg.com/vi/rvStnRoad01/hqdefault.jpg", song.thumbnail)
        // An unknown id completes the flow without emitting anything. firstOrNull then gives null,
        // where first would throw.
        assertNull(youtube.songDetail("unknownId00").firstOrNull())
    }

    @Test
    fun anArtistsAlbums() = runBlocking {
        // Takes a list of artist names. Here one name gives exactly one album.
        val albums = youtube.artistsAlbumsTopFive(listOf("Maya Keys")).first()
        assertEquals(listOf("Blue Hours"), albums.map { it.name })
        assertEquals("MPREb_mayaBlueHours003", albums.single().songId)
        assertEquals(MusicType.ALBUMS, albums.single().type)
    }

    @Test
    fun aTitleWithItsArtistFindsTheSong() = runBlocking {
        val song = youtube.musicInfoSearch("Coffee at Dawn - Maya Keys").first()
        assertEquals("myKysBlue02", song?.songId)
        // A miss emits null instead of completing empty, unlike songDetail.
        assertNull(youtube.musicInfoSearch("no such song anywhere").first())
    }

    @Test
    fun newReleasesComeFromTheConfiguredPlaylistPage() = runBlocking {
        // The songs come from a playlist page whose id is read through RemoteConfigManager. They
        // are compared as a set because order isn't fixed.
        assertEquals(
            setOf("djOrbSat002", "nvLgtCity03", "myKysBlue02"),
            youtube.newReleases().first().map { it.songId }.toSet()
        )
    }

    @Test
    fun aMoodGivesItsVideos() = runBlocking {
        val videos = youtube.moodPlaylists("happy").first()
        assertEquals(setOf("nvLgtCity01", "nvLgtCity03", "djOrbSat001"), videos.map { it.songId }.toSet())
        // Every video is typed VIDEO and carries the mood's display name, "Happy" for the query
        // "happy", as its name.
        assertTrue(videos.all { it.type == MusicType.VIDEO && it.name == "Happy" })
    }

    @Test
    fun suggestionsFromPlayedSongs() = runBlocking {
        val data = youtube.songsSuggestions(listOf("nvLgtCity01")).first()
        // The seed song must not come back among the next songs.
        assertTrue(data.next.none { it.songId == "nvLgtCity01" })
        // Related songs may include other songs by the seed's artist as well as other artists'
        // songs.
        assertEquals(setOf("nvLgtCity02", "nvLgtCity03", "djOrbSat002"), data.related.map { it.songId }.toSet())
        assertTrue(data.artists.any { it.name == "DJ Orbit" && it.type == MusicType.ARTISTS })
        // The seed song's own artist is left out of the suggested artists, while another artist is
        // kept.
        assertTrue(data.artists.none { it.name == "Nova Lights" })
    }
}
