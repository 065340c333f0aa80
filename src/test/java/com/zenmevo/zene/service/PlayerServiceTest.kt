package com.zenmevo.zene.service

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.media3.common.Player
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.di.RoomModule
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.server.Audio
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The service's rules that the job tests don't reach: a downloaded song plays from its file, a song
 * the resolver doesn't know stays queued and silent, a radio is not kept in the history. The app
 * asks for the service (Utils, as its screens do); the host brings it up and its Hilt base injects it.
 */
@RunWith(AndroidJUnit4::class)
class PlayerServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    private val player get() = host.app.player

    private fun song(id: String, name: String) = MusicData("https://i.ytimg.com/vi/$id/hqdefault.jpg", name, "River Stone", id, MusicType.MUSIC)

    // The server's audio lasts 3 s: played means current from that uri, playing or played to its end.
    private fun waitForPlayed(uri: String) = host.waitFor("$uri to play") {
        player.currentMediaItem?.localConfiguration?.uri.toString() == uri && (player.isPlaying || player.playbackState == Player.STATE_ENDED)
    }

    @Test
    fun aDownloadedSongPlaysFromItsFile() {
        val file = File(OfflineDownloadManager.songDownloadPath, "rvStnRoad01.mp3")
        file.parentFile!!.mkdirs()
        file.writeBytes(Audio.wav("rvStnRoad01"))
        Utils.addAllPlayer(arrayOf(song("rvStnRoad01", "Thunder Road")), 0)
        waitForPlayed(file.path)
    }

    @Test
    fun aSongTheResolverDoesNotKnowStaysQueuedAndSilent() {
        Utils.addAllPlayer(arrayOf(song("unknownSong", "Nowhere")), 0)
        // It becomes the current song, held by its id; the resolver's "not found" changes nothing.
        host.waitFor("the song to be current") {
            player.currentMediaItem?.localConfiguration?.uri.toString() == "unknownSong" &&
                runBlocking { DataStorageManager.musicPlayerData.first()?.v?.songID } == "unknownSong"
        }
        assertFalse(player.playWhenReady)
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun aRadioPlaysItsStreamAndIsNotKeptInTheHistoryWhereASongIs() {
        val radio = OnlineRadioResponseItem(
            "9a1c0b2e-0000-4000-8000-000000000002", "Jazz Night FM", "", "english", "New York", "https://streams.radio.example/jazznight.wav"
        )
        Utils.playRadioOnPlayer(radio)
        waitForPlayed("https://streams.radio.example/jazznight.wav")
        val stored = runBlocking { DataStorageManager.musicPlayerData.first()!! }
        assertEquals(MusicType.RADIO, stored.playType)
        // A station without a favicon gets the generic radio icon.
        assertEquals("https://cdn-icons-png.flaticon.com/512/7999/7999266.png", stored.v?.thumbnail)

        // A song played after it is logged; the station, played first, is not.
        Utils.addAllPlayer(arrayOf(song("rvStnRoad01", "Thunder Road")), 0)
        val history = RoomModule.recentPlayedDao(host.app)
        host.waitFor("the song in the history") { runBlocking { history.songInfo("rvStnRoad01") } != null }
        assertNull(runBlocking { history.songInfo(radio.stationuuid!!) })
    }
}
