/*
 * Tests PlayerViewModel over a TestRoom database and the Clients network. songData loads a song's
 * video, related songs, images, merchandise, lyrics and artist info. Other tests create playlists
 * and add or remove a song, which changes both the song's playlist ids and the playlist's item
 * count, and remove a downloaded song's file and row. close closes the database after each test.
 */
package com.zenmevo.zene.viewmodel

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImpl
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.domain.subtitles.GeniusLyricsWithInfo
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PlayerViewModelTest {
    private val db = TestRoom()

    @After
    fun close() = db.close()

    /**
     * Besides the YouTube and Last.fm clients, the view model takes the subtitles scraper, the
     * room and the Pinterest client from Clients.
     */
    private fun playerViewModel(c: Clients = Clients()) =
        PlayerViewModel(SubtitlesScrapsImpl(), c.youtube, db.room, c.lastFM, c.pinterest)

    /**
     * Builds a playing item whose thumbnail URL is derived from the video id.
     */
    private fun playing(name: String, artists: String, id: String) =
        MusicPlayerData(true, MusicPlayerList(name, artists, id, "https://i.ytimg.com/vi/$id/hqdefault.jpg"))

    private fun <T> DataResponse<T>.item() = (this as DataResponse.Success).item

    /**
     * The order is fixed: indexes 0 to 3 in the Loading check refer to these four states.
     */
    private fun PlayerViewModel.extras() = listOf(videoSongs, relatedSongs, musicImages, artistsMerchandise)

    @Test
    fun thePlayerLoadsTheExtrasOfTheSongPlaying() = runBlocking {
        val vm = playerViewModel()
        val states = States { vm.extras() }
        vm.songData(playing("Neon Heart", "Nova Lights", "nvLgtCity01"))
        // Waits for all four extras to be Success, for lyrics to be set and for exactly one artist
        // entry.
        val seen = states.awaitSeen {
            vm.extras().all { s -> s is DataResponse.Success } && vm.lyricsInfo != null && vm.artistsInfo.size == 1
        }
        // Each of the four extras passed through Loading at some point before succeeding.
        assertTrue((0..3).all { i -> seen.any { it[i] == DataResponse.Loading } })

        assertTrue(vm.lyricsInfo!!.subtitles)
        assertTrue(vm.lyricsInfo!!.lyrics.contains("Neon lights on the avenue"))
        // The song's own video is found; no lyric video is.
        assertEquals("nvLgtCity01", vm.videoSongs.item().videoID)
        assertNull(vm.videoSongs.item().lyricsVideoID)
        assertTrue(vm.relatedSongs.item().isNotEmpty())
        assertEquals(4, vm.musicImages.item().size)
        assertEquals("Nova Lights", vm.artistsInfo.single().info.name)
        assertTrue(vm.artistsInfo.single().desc.startsWith("Nova Lights is a synth-pop singer"))
        val merch = vm.artistsMerchandise.item().single()
        assertEquals(listOf("City Nights Tour Tee", "$30.00", "Nova Lights Store"), listOf(merch.title, merch.price, merch.vendor))
        // No download row exists for this song, so its offline status is null.
        assertNull(vm.offlineSongStatus.first())
    }

    @Test
    fun aSongWithoutLyricsOrMerchandise() {
        val vm = playerViewModel()
        vm.songData(playing("Thunder Road", "River Stone", "rvStnRoad01"))
        // An empty shelf is asked for again, three times, before it is shown empty.
        waitFor { vm.artistsRetry.retry == 3 && vm.artistsMerchandise is DataResponse.Success && vm.lyricsInfo != null }
        assertTrue(vm.artistsMerchandise.item().isEmpty())
        // With no lyrics found, lyricsInfo keeps the song id with empty texts and subtitles set to
        // false.
        assertEquals(GeniusLyricsWithInfo("rvStnRoad01", "", "", false), vm.lyricsInfo)
    }

    @Test
    fun withoutApiKeysTheYoutubeExtrasAreErrors() {
        val vm = playerViewModel(Clients(noConfig = true))
        vm.songData(playing("Neon Heart", "Nova Lights", "nvLgtCity01"))
        // Without keys, the three YouTube-backed extras must all end in Error.
        waitFor { listOf(vm.videoSongs, vm.relatedSongs, vm.artistsMerchandise).all { it is DataResponse.Error } }
    }

    @Test
    fun aNewPlaylistTakesTheSongAndGivesItBack() = runBlocking {
        val vm = playerViewModel()
        val adding = States { vm.addingPlaylist }
        vm.addPlaylist("Road songs")
        // Waits until the state has changed and come back to Empty: after Success(true) it is
        // reset to Empty.
        val seen = adding.awaitSeen { it.last() == DataResponse.Empty && it.size > 1 }
        assertEquals(listOf(DataResponse.Empty, DataResponse.Loading, DataResponse.Success(true), DataResponse.Empty), seen)
        // Adding the same name again reports Success(false) instead of creating a second playlist.
        vm.addPlaylist("Road songs")
        waitFor { vm.addingPlaylist == DataResponse.Success(false) }

        vm.allPlaylists(true)
        waitFor { vm.playlistLists.size == 1 }
        val playlist = vm.playlistLists.single()
        val song = MusicPlayerList("Neon Heart", "Nova Lights", "nvLgtCity01", "https://i.ytimg.com/vi/nvLgtCity01/hqdefault.jpg")
        vm.playlistSongsInfo("nvLgtCity01")
        // join waits for the write. The ids are stored as the playlist's id followed by a comma,
        // and the default "-0," is appended after a space, so playlist 1 gives "1, -0,".
        vm.addRmSongToPlaylist(song, false, "${playlist.id},", playlist).join()
        // A null playlist with "-0," adds the song to the default list only.
        vm.addRmSongToPlaylist(song, false, "-0,", null).join()
        assertEquals("${playlist.id}, -0,", vm.playlistSongsInfo.first()!!.addedPlaylistIds)
        val saved = db.room.allCreatedPlaylists(0).first().single()
        assertEquals(1, saved.items)
        assertEquals(song.thumbnail, saved.thumbnail)

        // Removing with true drops only this playlist's id and lowers its item count back to 0.
        vm.addRmSongToPlaylist(song, true, "${playlist.id},", playlist).join()
        assertEquals("-0,", db.room.songInfo("nvLgtCity01").first()!!.addedPlaylistIds)
        assertEquals(0, db.room.allCreatedPlaylists(0).first().single().items)
    }

    @Test
    fun anImportedPlaylistNeedsAFreeName() {
        val vm = playerViewModel()
        // An imported playlist is saved under its name.
        vm.saveNewPlaylist("Imported")
        waitFor { vm.addingPlaylist == DataResponse.Success(true) }
        vm.addPlaylist("Imported")
        waitFor { vm.addingPlaylist == DataResponse.Empty }
        // A second import under the same name is refused with Success(false).
        vm.saveNewPlaylist("Imported")
        waitFor { vm.addingPlaylist == DataResponse.Success(false) }
    }

    @Test
    fun aDownloadedSongCanBeRemoved() = runBlocking {
        // The song's file lives under songDownloadPath, named after the video id with ".mp3".
        val file = File(OfflineDownloadManager.songDownloadPath, "nvLgtCity01.mp3")
        file.parentFile!!.mkdirs()
        file.writeText("audio")
        db.offline.insertOrUpdate(
            OfflineDownloadedEntity("nvLgtCity01", "Neon Heart", "Nova Lights", "t", file.path, 1, 100, null, null)
        )
        val vm = playerViewModel()
        // join makes sure the status has been loaded before it is read.
        vm.offlineSongDetails("nvLgtCity01").join()
        assertEquals(100, vm.offlineSongStatus.first()!!.progress)

        vm.removeDownloadedSong("nvLgtCity01").join()
        assertFalse(file.exists())
        // The row is removed asynchronously, so the test polls the status flow until it is null.
        waitFor { runBlocking { vm.offlineSongStatus.first() } == null }
    }
}
