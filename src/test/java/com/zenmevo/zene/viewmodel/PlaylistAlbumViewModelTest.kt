/*
 * Tests PlaylistAlbumViewModel over HomeVmRoom and the HomeVmNet clients. playlistAlbum loads an
 * album and its songs, then the albums of its artists other than the one open. saveAlbumsLocally
 * stores or removes the album in My Music, which isAlbumPresent and savedAlbums reflect.
 */
package com.zenmevo.zene.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.savedplaylist.playlist.asMusicData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PlaylistAlbumViewModelTest {
    private val db = HomeVmRoom()
    private val net = HomeVmNet()
    /**
     * The view model gets the same YouTube client and config that HomeVmNet built.
     */
    private val vm = PlaylistAlbumViewModel(net.youtube, db.room, net.config)
    private val cityNights = "MPREb_novaCityNights01"

    @After
    fun close() {
        vm.viewModelScope.cancel()
        db.close()
    }

    @Test
    fun anAlbumLoadsWithItsSongsAndOtherAlbumsOfItsArtists() {
        // Recording starts before the load, so the kinds must run Empty, Loading, Success with no
        // Error in between.
        VmStates { vm.playlistAlbum }.use { album ->
            vm.playlistAlbum(cityNights)
            awaitVm("album") { vm.playlistAlbum is DataResponse.Success }
            assertEquals(listOf("Empty", "Loading", "Success"), album.kinds())
        }
        val album = (vm.playlistAlbum as DataResponse.Success).item
        assertEquals("City Nights" to "Nova Lights", album.name to album.artistsName)
        assertEquals(listOf("Neon Heart", "Midnight Drive", "Golden Hour"), vm.playlistSongsItem.map { it.name })
        // The list size matches the three songs loaded.
        assertEquals(3, vm.playlistSongsListSize)
        // Golden Hour is also DJ Orbit's, so DJ Orbit's album is offered; the open one is not.
        awaitVm("similar") { vm.similarAlbumPlaylistAlbum is DataResponse.Success }
        assertEquals(listOf("Satellite"), (vm.similarAlbumPlaylistAlbum as DataResponse.Success).item.map { it.name })
    }

    @Test
    fun anUnknownAlbumIsAnError() {
        vm.playlistAlbum("MPREb_unknown")
        awaitVm("error") { vm.playlistAlbum is DataResponse.Error }
    }

    @Test
    fun anAlbumIsSavedToMyMusicAndRemoved() {
        vm.playlistAlbum(cityNights)
        awaitVm("album") { vm.playlistAlbum is DataResponse.Success }
        val album = (vm.playlistAlbum as DataResponse.Success).item

        // false saves the album. isAlbumPresent then counts 1, and the saved row maps back to the
        // album id through asMusicData.
        vm.saveAlbumsLocally(album, cityNights, false)
        awaitVm("saved") { vm.isAlbumPresent().first() == 1 }
        awaitVm("in My Music") { db.room.savedAlbums().first().map { it.asMusicData().songId } == listOf(cityNights) }
        // true removes the same album, so the count returns to 0.
        vm.saveAlbumsLocally(album, cityNights, true)
        awaitVm("removed") { vm.isAlbumPresent().first() == 0 }
    }
}
