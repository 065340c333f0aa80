package com.zenmevo.zene.service

import android.app.Notification
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.di.ExoPlayerModule
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.server.Audio
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongImpl
import com.zenmevo.zene.service.player.listener.PlayServiceListener
import com.zenmevo.zene.service.player.listener.PlayerServiceInterface
import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotification
import com.zenmevo.zene.service.player.playeractions.PlayerServiceAction
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(AndroidJUnit4::class)
class PlayerServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val recentDB = Room.inMemoryDatabaseBuilder(context, RecentPlayedDB::class.java).build()
    private lateinit var player: ExoPlayer
    private lateinit var session: MediaSession
    private lateinit var controller: ServiceController<PlayerService>

    // Neither is called on the way from a tap to the sound.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error(m.name) } as T

    private fun song(id: String, name: String) = MusicData("https://i.ytimg.com/$id", name, "Nova Lights", id, MusicType.MUSIC)

    private val songs = arrayOf(
        song("nvLgtCity01", "Neon Heart"), song("nvLgtCity02", "Midnight Drive"), song("nvLgtCity03", "Golden Hour")
    )

    @Before
    fun start() {
        ReplacementServer.startForTests()
        runBlocking { DataStorageManager.getDataStore(context).edit { it.clear() } }
        player = ExoPlayerModule.exoPlayer(context, ExoPlayerModule.audioAttributes())
        session = ExoPlayerModule.mediaSession(context, player)
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.destroy()
        session.release()
        player.release()
        recentDB.close()
    }

    // What the app does when the UI asks for the player: the service it started comes up with the
    // shared objects (the component's work, by hand here).
    private fun startedService() {
        val intent = shadowOf(context as android.app.Application).nextStartedService
        assertEquals(PlayerService::class.java.name, intent.component?.className)
        controller = Robolectric.buildService(PlayerService::class.java, intent)
        val service = controller.get()
        PlayerService_MembersInjector.injectPlayer(service, player)
        PlayerService_MembersInjector.injectRecentPlaying(
            service, RecentPlayingSongImpl(player, recentDB.dao(), unused<YoutubeAPIImplInterface>())
        )
        PlayerService_MembersInjector.injectMediaSession(service, session)
        PlayerService_MembersInjector.injectPlayerNotification(service, PlayerServiceNotification(context, session, player))
        PlayerService_MembersInjector.injectPlayerServiceAction(
            service, PlayerServiceAction(
                player, SongDownloaderImpl(RetrofitAPIModule.retrofitSaveFromDownloaderService()), unused<LastFMImplInterface>()
            )
        )
        controller.create().startCommand(0, 1)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun waitForPlaying(uri: String) = waitFor("$uri to play") {
        player.isPlaying && player.currentMediaItem?.localConfiguration?.uri.toString() == uri
    }

    private fun notificationTitle() =
        shadowOf(controller.get()).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test
    fun aTappedListPlaysFromItsSongAndNextResolvesTheFollowingOne() = runBlocking {
        // What the player views are told: the queued id first, then the url that ends their loading.
        val told = ArrayList<String>()
        val view = object : PlayerServiceInterface {
            override fun songBuffering(b: Boolean) {}
            override fun mediaItemUpdate(mediaItem: MediaItem) {
                told.add(mediaItem.requestMetadata.mediaUri.toString())
            }
        }
        PlayServiceListener.getInstance().addListener(view)
        Utils.addAllPlayer(songs, 0)
        shadowOf(Looper.getMainLooper()).idle()
        startedService()

        waitForPlaying("https://media.savefrom.net/audio/nvLgtCity01.wav")
        assertEquals(listOf("nvLgtCity01", "https://media.savefrom.net/audio/nvLgtCity01.wav"), told)
        PlayServiceListener.getInstance().rmListener(view)
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals(3, player.mediaItemCount)
        // The others stay queued by their song id.
        assertEquals("nvLgtCity02", player.getMediaItemAt(1).localConfiguration?.uri.toString())
        assertEquals("Neon Heart", notificationTitle())
        val stored = DataStorageManager.musicPlayerData.first()!!
        assertTrue(stored.show)
        assertEquals("nvLgtCity01", stored.v?.songID)
        assertEquals(3, stored.songsLists?.size)

        player.seekToNext()
        waitForPlaying("https://media.savefrom.net/audio/nvLgtCity02.wav")
        assertEquals("Midnight Drive", notificationTitle())
        assertEquals("nvLgtCity02", DataStorageManager.musicPlayerData.first()?.v?.songID)

        waitFor("both plays to be logged") { runBlocking { recentDB.dao().recentList(0).size == 2 } }
        assertEquals(listOf("nvLgtCity02", "nvLgtCity01"), recentDB.dao().recentList(0).map { it.songId })
        assertEquals("Neon Heart", recentDB.dao().songInfo("nvLgtCity01")?.name)
    }

    @Test
    fun aDownloadedSongPlaysFromItsFile() = runBlocking {
        val file = File(OfflineDownloadManager.songDownloadPath, "rvStnRoad01.mp3")
        file.parentFile?.mkdirs()
        file.writeBytes(Audio.wav("rvStnRoad01"))

        Utils.addAllPlayer(arrayOf(song("rvStnRoad01", "Thunder Road")), 0)
        shadowOf(Looper.getMainLooper()).idle()
        startedService()

        waitForPlaying(file.path)
        assertEquals("Thunder Road", notificationTitle())
    }

    @Test
    fun aSongTheResolverDoesNotKnowStaysQueuedAndSilent() = runBlocking {
        Utils.addAllPlayer(arrayOf(song("unknownSong", "Nowhere")), 0)
        shadowOf(Looper.getMainLooper()).idle()
        startedService()

        waitFor("the song to be stored as current") {
            runBlocking { DataStorageManager.musicPlayerData.first()?.v?.songID == "unknownSong" }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("unknownSong", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertFalse(player.isPlaying)
        assertTrue(recentDB.dao().recentList(0).isEmpty())
    }

    @Test
    fun aRadioPlaysItsStreamAndIsNotKeptInTheHistory() = runBlocking {
        val radio = OnlineRadioResponseItem(
            "9a1c0b2e-0000-4000-8000-000000000002", "Jazz Night FM", "", "english", "New York",
            "https://streams.radio.example/jazznight.wav"
        )
        Utils.playRadioOnPlayer(radio)
        shadowOf(Looper.getMainLooper()).idle()
        startedService()

        waitForPlaying("https://streams.radio.example/jazznight.wav")
        assertEquals("Jazz Night FM", notificationTitle())
        val stored = DataStorageManager.musicPlayerData.first()!!
        assertEquals(MusicType.RADIO, stored.playType)
        assertEquals("Jazz Night FM", stored.v?.songName)
        // An empty favicon gets the generic radio icon.
        assertEquals("https://cdn-icons-png.flaticon.com/512/7999/7999266.png", stored.v?.thumbnail)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNull(recentDB.dao().songInfo(radio.stationuuid!!))
    }
}
