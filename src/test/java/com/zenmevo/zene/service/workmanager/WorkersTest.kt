package com.zenmevo.zene.service.workmanager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDB
import com.zenmevo.zene.data.db.artistsfeed.FeedPostType
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDB
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.data.db.impl.RoomDBImpl
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDB
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDB
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDB
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.social.SocialMediaScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.di.ExoPlayerModule
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.server.Audio
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.service.player.playeractions.PlayerServiceAction
import java.io.File
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The two workers under WorkManager's test driver, built by the app's worker factory from their
 * generated factories, with real clients (replacement server) and in-memory Room.
 */
@RunWith(AndroidJUnit4::class)
class WorkersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dbs = ArrayList<RoomDatabase>()
    private fun <T : RoomDatabase> db(c: Class<T>): T = Room.inMemoryDatabaseBuilder(context, c).build().also { dbs.add(it) }

    private val room = RoomDBImpl(
        db(RecentPlayedDB::class.java).dao(), db(OfflineDownloadedDB::class.java).dao(), db(SavedPlaylistDB::class.java).dao(),
        db(PlaylistSongsDB::class.java).dao(), db(PinnedArtistsDB::class.java).dao(), db(ArtistsFeedDB::class.java).dao()
    )
    private lateinit var downloader: SongDownloaderImpl

    @Before
    fun start() {
        ReplacementServer.startForTests()
        runBlocking { DataStorageManager.getDataStore(context).edit { it.clear() } }
        OfflineDownloadManager.songDownloadPath.deleteRecursively()

        val config = RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService())
        val youtube = YoutubeAPIImpl(
            RetrofitAPIModule.retrofitYoutubeMusicApiService(), RetrofitAPIModule.retrofitYoutubeApiService(),
            config, YoutubeScrapsImpl()
        )
        val bing = BingScrapsImpl()
        downloader = SongDownloaderImpl(RetrofitAPIModule.retrofitSaveFromDownloaderService())
        // The map the app's component gives HiltWorkerFactory (DaggerApplicationModule_HiltComponents_SingletonC).
        val artists = ArtistsInfoWorkManager_AssistedFactory_Impl.create(
            ArtistsInfoWorkManager_Factory.create(
                { bing }, { room },
                { SocialMediaScrapsImpl(room, RetrofitAPIModule.retrofitInstagramService(), bing, YoutubeScrapsImpl(), youtube, config) },
                { LastFMImpl(RetrofitAPIModule.retrofitLastFMApiService(), youtube, config) })
        )
        val offline = OfflineDownloadManager_AssistedFactory_Impl.create(
            OfflineDownloadManager_Factory.create({ downloader }, { SubtitlesScrapsImpl() }, { youtube }, { room })
        )
        val factories = mapOf<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>(
            ArtistsInfoWorkManager::class.java.name to Provider { artists.get() },
            OfflineDownloadManager::class.java.name to Provider { offline.get() },
        )
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor())
                .setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories)).build()
        )
    }

    // Not called on the way from the queue to the sound.
    private val unusedLastFM = Proxy.newProxyInstance(
        LastFMImplInterface::class.java.classLoader, arrayOf(LastFMImplInterface::class.java)
    ) { _, m, _ -> error(m.name) } as LastFMImplInterface

    @After
    fun close() = dbs.forEach { it.close() }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    // The network comes up: the queued work of that worker runs to its end.
    private fun runQueued(worker: Class<out ListenableWorker>): List<WorkInfo.State> {
        val manager = WorkManager.getInstance(context)
        val queued = manager.getWorkInfosByTag(worker.name).get().filter { !it.state.isFinished }
        queued.forEach { WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id) }
        return queued.map { info ->
            waitFor("${worker.simpleName} to end") { manager.getWorkInfoById(info.id).get()!!.state.isFinished }
            manager.getWorkInfoById(info.id).get()!!.state
        }
    }

    @Test
    fun pinningAnArtistFillsTheFeedWithItsPosts() = runBlocking {
        room.insert(PinnedArtistsEntity("Nova Lights", null, 1L)).collect()
        ArtistsInfoWorkManager.startArtistsInfoWorkManager()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued(ArtistsInfoWorkManager::class.java))

        val feed = room.artistsFeed().first()
        assertTrue(feed.all { it.artistsName == "Nova Lights" })
        assertEquals(setOf(FeedPostType.INSTAGRAM, FeedPostType.YOUTUBE, FeedPostType.NEWS), feed.map { it.feedType }.toSet())
        // The pin had no picture: it gets the artist's Last.fm image.
        assertTrue(room.pinnedArtists().first().single().thumbnail!!.contains("/770x0/"))
    }

    @Test
    fun aDownloadedSongIsStoredWithItsLyricsAndPlaysFromTheFile() = runBlocking {
        OfflineDownloadManager.startOfflineDownloadWorkManager("nvLgtCity01")
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued(OfflineDownloadManager::class.java))

        val file = File(OfflineDownloadManager.songDownloadPath, "nvLgtCity01.mp3")
        assertArrayEquals(Audio.wav("nvLgtCity01"), file.readBytes())
        val row = room.offlineSongDetails("nvLgtCity01").first()!!
        assertEquals(listOf("Neon Heart", "Nova Lights", file.path, "100"), listOf(row.songName, row.songArtists, row.songPath, "${row.progress}"))
        assertEquals(true, row.subtitles)
        assertTrue(row.lyrics!!.contains("[00:05.50] My heart is beating out of tune"))

        val player = ExoPlayerModule.exoPlayer(context, ExoPlayerModule.audioAttributes())
        val action = PlayerServiceAction(player, downloader, unusedLastFM)
        action.addMultipleMusic(arrayOf(MusicData("", "Neon Heart", "Nova Lights", "nvLgtCity01", MusicType.MUSIC)), 0)
        action.currentSongChanged()
        waitFor("the file to play") { player.isPlaying && player.currentMediaItem?.localConfiguration?.uri.toString() == file.path }
        player.release()
    }

    @Test
    fun onMobileDataTheWifiOnlySettingHoldsTheDownloadUntilForced() = runBlocking {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, cellular)
        DataStorageSettingsManager.doOfflineDownloadWifiSettings(flowOf(true))

        OfflineDownloadManager.startOfflineDownloadWorkManager("nvLgtCity01")
        runQueued(OfflineDownloadManager::class.java)
        assertEquals(-1, room.offlineSongDetails("nvLgtCity01").first()!!.progress)
        assertFalse(File(OfflineDownloadManager.songDownloadPath, "nvLgtCity01.mp3").exists())

        OfflineDownloadManager.startOfflineDownloadWorkManager("nvLgtCity01", force = true)
        runQueued(OfflineDownloadManager::class.java)
        assertEquals(100, room.offlineSongDetails("nvLgtCity01").first()!!.progress)
        assertTrue(File(OfflineDownloadManager.songDownloadPath, "nvLgtCity01.mp3").exists())
    }
}
