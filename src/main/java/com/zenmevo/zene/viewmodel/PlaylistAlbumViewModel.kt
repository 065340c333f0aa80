/*
 * playlistAlbum loads one album at a time: it cancels the previous job, clears the song list when
 * collection starts, then appends the songs and publishes Success. Inside that same collector it
 * fetches other albums by the songs' artists, so that load belongs to the album job and is
 * cancelled with it. albumId remembers the open album for isAlbumPresent. saveAlbumsLocally writes
 * or deletes on the IO dispatcher, and myMusicPlaylist reads local pages until a short one
 * arrives.
 */
package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.impl.RoomDBInterface
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.PlaylistItemsData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The album page: the album with its songs, other albums of its artists, and whether it is
 * saved in My Music.
 */
@HiltViewModel
class PlaylistAlbumViewModel @Inject constructor(
    private val youtubeAPI: YoutubeAPIImplInterface,
    private val roomDb: RoomDBInterface,
    remoteConfig: RemoteConfigInterface,
) : ViewModel() {

    var playlistAlbum by mutableStateOf<DataResponse<PlaylistItemsData>>(DataResponse.Empty)
    val playlistSongsItem = mutableStateListOf<MusicData>()
    var playlistSongsListSize by mutableIntStateOf(0)
    var similarAlbumPlaylistAlbum by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
    /**
     * Set before the load starts, so isAlbumPresent answers for the new id even while the album is
     * still loading.
     */
    private var albumId = ""
    private var albumJob: Job? = null

    fun playlistAlbum(id: String) {
        albumId = id
        // Without this cancel, the old album's collector could still append its songs to the list
        // just cleared.
        albumJob?.cancel()
        albumJob = viewModelScope.launch {
            youtubeAPI.playlistAlbum(id).onStart {
                playlistAlbum = DataResponse.Loading
                // Cleared when collection starts rather than on success, so the previous album's
                // songs disappear at once.
                playlistSongsItem.clear()
            }.catch { playlistAlbum = DataResponse.Error(it) }.collectLatest {
                playlistSongsListSize = it.songs.size
                // addAll appends. A second emission from the same flow adds its songs after the
                // first's, while playlistSongsListSize holds only the latest emission's count.
                playlistSongsItem.addAll(it.songs)
                playlistAlbum = DataResponse.Success(it)
                // similarAlbums suspends inside collectLatest, so a new emission cancels the
                // similar-album load under way. For example, artists "A & B" and "B, C" join to "A
                // & B,B, C".
                similarAlbums(id, it.songs.joinToString(",") { s -> s.artists.orEmpty() })
            }
        }
    }

    /** Other albums of the artists on the album's songs. */
    private suspend fun similarAlbums(id: String, artists: String) {
        // Continuing that example, splitting on commas and ampersands, trimming, dropping blanks
        // and removing duplicates gives [A, B, C]. Null artists became empty strings and are
        // dropped here. Results whose songId equals the album id are filtered out.
        youtubeAPI.artistsAlbumsTopFive(artists.split(",", "&").map { it.trim() }.filter { it.isNotEmpty() }.distinct())
            .onStart { similarAlbumPlaylistAlbum = DataResponse.Loading }
            .catch { similarAlbumPlaylistAlbum = DataResponse.Error(it) }
            .collectLatest { list -> similarAlbumPlaylistAlbum = DataResponse.Success(list.filter { it.songId != id }) }
    }

    /** How many saved albums have the open album's id: 0 or 1. */
    fun isAlbumPresent() = roomDb.isAlbumPresent(albumId)

    /** Saves the album in My Music, or removes it when isSaved. */
    fun saveAlbumsLocally(data: PlaylistItemsData, albumId: String, isSaved: Boolean) {
        // The albumId parameter shadows the field, so the id saved or removed is the one passed
        // in. collect() only runs each flow to completion, and its values are unused.
        viewModelScope.launch(Dispatchers.IO) {
            if (isSaved) roomDb.removeAlbum(albumId).collect()
            else roomDb.insert(
                SavedPlaylistEntity(
                    System.currentTimeMillis(), data.name, data.thumbnail, albumId, data.songs.size,
                    System.currentTimeMillis()
                )
            ).collect()
        }
    }

    /** The songs of the playlist open in My Music, every page of 50 in turn. */
    val myMusicPlaylistSongs = mutableStateListOf<PlaylistSongsEntity>()

    /**
     * Nothing cancels an earlier call's loop, so two calls in flight both append to the same list.
     */
    fun myMusicPlaylist(id: String) {
        viewModelScope.launch {
            myMusicPlaylistSongs.clear()
            do {
                // The offset is the number of rows loaded so far.
                val page = roomDb.playlistSongs(id, myMusicPlaylistSongs.size).first()
                // The loop stops on a page shorter than 50. For example, 120 songs load as 50, 50
                // and 20, while exactly 100 songs need a third query that returns 0 rows.
                myMusicPlaylistSongs.addAll(page)
            } while (page.size == 50)
        }
    }
}
