package com.zenmevo.zene.data.onlinesongs

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDB
import com.zenmevo.zene.data.db.artistsfeed.FeedPostType
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDB
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.data.db.impl.RoomDBImpl
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDB
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDB
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDB
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.instagram.implementation.SaveFromStoriesImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.social.SocialMediaScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The pinned artists' feed: Instagram posts, YouTube videos and news, kept in Room.
 */
@RunWith(AndroidJUnit4::class)
class ArtistsFeedTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dbs = ArrayList<RoomDatabase>()
    private fun <T : RoomDatabase> db(c: Class<T>): T = Room.inMemoryDatabaseBuilder(context, c).build().also { dbs.add(it) }

    private val room = RoomDBImpl(
        db(RecentPlayedDB::class.java).dao(), db(OfflineDownloadedDB::class.java).dao(), db(SavedPlaylistDB::class.java).dao(),
        db(PlaylistSongsDB::class.java).dao(), db(PinnedArtistsDB::class.java).dao(), db(ArtistsFeedDB::class.java).dao()
    )

    @After
    fun close() = dbs.forEach { it.close() }

    private fun social(): SocialMediaScrapsImpl {
        ReplacementServer.startForTests()
        val config = RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService())
        val youtube = YoutubeAPIImpl(
            RetrofitAPIModule.retrofitYoutubeMusicApiService(), RetrofitAPIModule.retrofitYoutubeApiService(),
            config, YoutubeScrapsImpl()
        )
        return SocialMediaScrapsImpl(room, RetrofitAPIModule.retrofitInstagramService(), BingScrapsImpl(), YoutubeScrapsImpl(), youtube, config)
    }

    @Test
    fun aPinnedArtistsPostsAreSaved() = runBlocking {
        social().getAllArtistsData(PinnedArtistsEntity("Nova Lights", null, 0L))
        val feed = room.artistsFeed().first().groupBy { it.feedType }
        assertEquals(4, feed[FeedPostType.INSTAGRAM]!!.size)
        assertEquals("Neon Heart is out now", feed[FeedPostType.INSTAGRAM]!!.first { it.postId == "ignvLgtCity01" }.desc)
        assertTrue(feed[FeedPostType.YOUTUBE]!!.any { it.postId == "nvLgtCity01" })
        assertEquals(2, feed[FeedPostType.NEWS]!!.size)
    }

    @Test
    fun instagramStoriesThroughSaveFrom() = runBlocking {
        social()
        val stories = SaveFromStoriesImpl(RetrofitAPIModule.retrofitSaveFromInstagramService())
        assertEquals(4, stories.storiesList("novalights").first().size)
    }

    @Test
    fun anUnknownArtistAddsNothing() = runBlocking {
        assertEquals(emptyList<Any>(), social().getAllArtistsData(PinnedArtistsEntity("Nobody Known", null, 0L)))
        assertTrue(room.artistsFeed().first().isEmpty())
    }
}
