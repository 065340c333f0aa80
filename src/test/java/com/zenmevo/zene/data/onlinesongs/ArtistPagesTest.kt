package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.artistsfeed.FeedPostType
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick.SongKickScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud.SoundcloudScrapsImpl
import com.zenmevo.zene.data.onlinesongs.news.implementation.GoogleNewsImpl
import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImpl
import com.zenmevo.zene.data.onlinesongs.soundcloud.implementation.SoundCloudImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The artist page's outside sources (Bing, SongKick, Google News, Pinterest, SoundCloud) through
 * the replacement server, for a catalogue artist and an unknown one.
 */
@RunWith(AndroidJUnit4::class)
class ArtistPagesTest {
    @Before
    fun server() {
        ReplacementServer.startForTests()
    }

    private val unknown = "Nobody Known"

    @Test
    fun bingFindsVideoSocialAccountsAndNews() = runBlocking {
        val bing = BingScrapsImpl()
        assertTrue(bing.artistsVideo("Nova Lights").first()!!.contains("OM.nvLgtCity01"))
        // The Wikipedia result is not a social account.
        assertEquals(
            listOf("https://www.instagram.com/novalights/", "https://www.youtube.com/@novalights"),
            bing.socialAccounts("Nova Lights").first()
        )
        val news = bing.artistsNews("Nova Lights").first()
        assertEquals(2, news.size)
        assertEquals(FeedPostType.NEWS, news[0].feedType)
        assertEquals("Nova Lights announces the City Nights Tour", news[0].title)
        assertTrue(System.currentTimeMillis() - news[0].timeAdded!! in 4 * 3_600_000L..6 * 3_600_000L)

        assertNull(bing.artistsVideo(unknown).first())
        assertTrue(bing.socialAccounts(unknown).first().isEmpty())
        assertTrue(bing.artistsNews(unknown).first().isEmpty())
    }

    @Test
    fun songKickListsTheArtistsEvents() = runBlocking {
        val events = SongKickScrapsImpl().artistsEvents("Nova Lights").first()
        assertEquals(listOf("City Nights Tour", "Nova Lights Live"), events.map { it.eventName })
        val tour = events[0]
        assertEquals(listOf("Nova Lights", "DJ Orbit"), tour.artists.map { it.name })
        assertEquals("Fox Theater, Oakland", tour.address)
        assertEquals(listOf("14", "May", "2031"), listOf(tour.date(), tour.month(), tour.year()))

        assertTrue(SongKickScrapsImpl().artistsEvents(unknown).first().isEmpty())
    }

    @Test
    fun newsComeFromTheRssFeed() = runBlocking {
        val news = GoogleNewsImpl(RetrofitAPIModule.retrofitGoogleNewsService())
        val items = news.artistsNews("Nova Lights").first()!!.channel!!.items!!
        assertEquals(2, items.size)
        assertEquals("https://www.billboard.com", items[0].source?.url)
        assertTrue(items[0].convertToMilliseconds() > items[1].convertToMilliseconds())

        assertTrue(news.artistsNews(unknown).first()!!.channel!!.items!!.isEmpty())
    }

    @Test
    fun pinterestAndSoundCloudFindTheArtist() = runBlocking {
        val pinterest = PinterestAPIImpl(RetrofitAPIModule.retrofitPinterestService())
        assertEquals(4, pinterest.searchImages("Nova Lights wallpaper").first().size)
        assertTrue(pinterest.searchImages(unknown).first().isEmpty())

        val soundCloud = SoundCloudImpl(RetrofitAPIModule.retrofitSoundCloudService(), SoundcloudScrapsImpl())
        val profile = soundCloud.socialProfile("Nova Lights").first()!!
        assertEquals(48200, profile.followersCount)
        assertEquals(listOf("instagram", "youtube"), profile.social.map { it.network })
        assertNull(soundCloud.socialProfile(unknown).first())
    }
}
