package com.zenmevo.zene.service.songparty

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDB
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.di.ExoPlayerModule
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.GroupMusicUserInfo
import com.zenmevo.zene.domain.LoginUserData
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.service.PlayerService
import com.zenmevo.zene.service.PlayerService_MembersInjector
import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongImpl
import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotification
import com.zenmevo.zene.service.player.playeractions.PlayerServiceAction
import com.zenmevo.zene.utils.Utils.AppUrl
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class SongPartyServiceTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val recentDB = Room.inMemoryDatabaseBuilder(context, RecentPlayedDB::class.java).build()
    private lateinit var player: ExoPlayer
    private lateinit var session: MediaSession
    private lateinit var party: ServiceController<SongPartyService>
    private var playerService: ServiceController<PlayerService>? = null

    // The other member, on the same party server.
    private val bob = SongPartySocket()
    private val bobHeard = CopyOnWriteArrayList<PartyMessage>()

    @Before
    fun start() {
        ReplacementServer.startForTests()
        runBlocking { DataStorageManager.getDataStore(context).edit { it.clear() } }
        player = ExoPlayerModule.exoPlayer(context, ExoPlayerModule.audioAttributes())
        session = ExoPlayerModule.mediaSession(context, player)
    }

    @After
    fun stop() {
        bob.leave()
        if (::party.isInitialized) party.destroy()
        playerService?.destroy()
        session.release()
        player.release()
        recentDB.close()
    }

    private fun signIn() {
        DataStorageManager.loginUser = flowOf(LoginUserData("Ann", "ann@music.example", null))
    }

    // What the app's component does when the party starts, by hand here.
    private fun startParty(roomId: String? = null) {
        val intent = Intent(context, SongPartyService::class.java)
        roomId?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
        party = Robolectric.buildService(SongPartyService::class.java, intent)
        val youtube = YoutubeAPIImpl(
            RetrofitAPIModule.retrofitYoutubeMusicApiService(), RetrofitAPIModule.retrofitYoutubeApiService(),
            RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService()), YoutubeScrapsImpl()
        )
        SongPartyService_MembersInjector.injectYoutubeAPIImpl(party.get(), youtube)
        SongPartyService_MembersInjector.injectOnlineRadioImpl(party.get(), OnlineRadioImpl(RetrofitAPIModule.retrofitOnlineRadioService()))
        party.create().startCommand(0, 1)
    }

    // The player service that a song or station from the party starts, as in PlayerServiceTest.
    private fun playerServiceStarted() {
        waitFor("the player to start") { shadowOf(context).peekNextStartedService() != null }
        val controller = Robolectric.buildService(PlayerService::class.java, shadowOf(context).nextStartedService)
        val lastFM = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LastFMImplInterface::class.java)) { _, m, _ -> error(m.name) }
        val youtube = party.get().youtubeAPIImpl
        controller.get().let {
            PlayerService_MembersInjector.injectPlayer(it, player)
            PlayerService_MembersInjector.injectRecentPlaying(it, RecentPlayingSongImpl(player, recentDB.dao(), youtube))
            PlayerService_MembersInjector.injectMediaSession(it, session)
            PlayerService_MembersInjector.injectPlayerNotification(it, PlayerServiceNotification(context, session, player))
            PlayerService_MembersInjector.injectPlayerServiceAction(
                it, PlayerServiceAction(
                    player, SongDownloaderImpl(RetrofitAPIModule.retrofitSaveFromDownloaderService()),
                    lastFM as LastFMImplInterface
                )
            )
        }
        playerService = controller.create().startCommand(0, 1)
    }

    private fun bobListens() = CoroutineScope(Dispatchers.IO).launch { bob.listen { bobHeard.add(it) } }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun waitForToast(text: String) = waitFor("\"$text\"") { ShadowToast.showedToast(text) }

    @Test
    fun aHostSharesALinkAndTheGuestWhoJoinsByItChangesTheSongAndPauses() = runBlocking {
        signIn()
        startParty()
        waitFor("the room") { Utils.Action.partyRoomId != null }
        assertSame(party.get(), SongPartyService.service.value)
        val link = AppUrl.appPartyJoinUrl(Utils.Action.partyRoomId!!)

        // Bob joins by the link, as the join dialog reads it.
        val there = bob.connect(link.substringAfter("/party/").trim(), GroupMusicUserInfo("Bob", "bob@music.example"))
        assertEquals(listOf(GroupMusicUserInfo("Ann", "ann@music.example")), there)
        bobListens()
        waitForToast("Bob joined")
        assertEquals(listOf("bob@music.example"), Utils.groupMusicUsersList.map { it.email })

        bob.send("song", "nvLgtCity01")
        playerServiceStarted()
        waitFor("the song to play") {
            player.isPlaying && player.currentMediaItem?.localConfiguration?.uri.toString() ==
                "https://media.savefrom.net/audio/nvLgtCity01.wav"
        }
        assertTrue(ShadowToast.showedToast("Bob changed the song to Neon Heart"))

        // Ann's pause reaches Bob; the song her player took from him is not sent back.
        Utils.ActionFunctions.pauseSongChange()
        waitFor("Bob to hear the pause") { bobHeard.any { it.type == "pause" } }
        assertEquals(listOf("pause"), bobHeard.map { it.type })
        assertEquals("Ann", bobHeard[0].user?.name)

        bob.send("pause", null)
        waitForToast("Bob paused the song")
        assertFalse(player.isPlaying)

        bob.leave()
        waitForToast("Bob left")
        assertTrue(Utils.groupMusicUsersList.isEmpty())

        Utils.ActionFunctions.closeParty()
        assertNull(Utils.Action.partyRoomId)
        assertTrue(shadowOf(party.get()).isStoppedBySelf)
    }

    @Test
    fun aGuestSeesWhoIsThereHearsTheStationAndTellsItsOwn() = runBlocking {
        val room = bob.connect(null, GroupMusicUserInfo("Bob", "bob@music.example"))
        assertEquals(emptyList<GroupMusicUserInfo>(), room)
        bobListens()
        signIn()
        startParty(bob.room)
        waitForToast("Bob have also joined the song party")
        assertEquals(listOf("Bob"), Utils.groupMusicUsersList.map { it.name })
        assertTrue(SongPartyService.service.value!!.socketVM.isConnected)
        waitFor("Bob to hear Ann") { bobHeard.any { it.type == "joined" } }

        bob.send("radio", "9a1c0b2e-0000-4000-8000-000000000002")
        playerServiceStarted()
        waitFor("the station to play") { player.isPlaying }
        assertEquals("https://streams.radio.example/jazznight.wav", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(ShadowToast.showedToast("Bob changed the radio channel to Jazz Night FM"))

        // Another station that Ann picks goes to Bob.
        com.zenmevo.zene.service.player.utils.Utils.playRadioOnPlayer(
            com.zenmevo.zene.domain.OnlineRadioResponseItem("9a1c0b2e-0000-4000-8000-000000000001", "Bay Pop Radio", "", "english", "San Francisco", "https://streams.radio.example/baypop.wav")
        )
        waitFor("Bob to hear the station") { bobHeard.any { it.type == "radio" } }
        assertEquals(listOf("joined", "radio"), bobHeard.map { it.type })
        assertEquals("9a1c0b2e-0000-4000-8000-000000000001", bobHeard[1].id)
    }

    @Test
    fun aLinkToARoomNoOneIsInTellsSoAndStops() {
        signIn()
        startParty("gone1234")
        waitForToast("No one is at the party")
        assertTrue(shadowOf(party.get()).isStoppedBySelf)
        assertNull(SongPartyService.service.value)
    }

    @Test
    fun withNobodySignedInThePartyAsksToSignIn() {
        startParty()
        waitForToast("Sign in for song group party")
        assertTrue(shadowOf(party.get()).isStoppedBySelf)
        assertNull(Utils.Action.partyRoomId)
    }
}
