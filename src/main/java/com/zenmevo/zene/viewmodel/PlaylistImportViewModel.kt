package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.impl.RoomDBInterface
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.data.onlinesongs.applemusic.implementation.AppleMusicAPIImplInterface
import com.zenmevo.zene.data.onlinesongs.spotify.users.implementation.SpotifyUsersAPIImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist.YoutubeMusicPlaylistImplInterface
import com.zenmevo.zene.domain.ImportPlaylistInfoData
import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData
import com.zenmevo.zene.domain.MusicData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The playlist import screen: the user's playlists on Spotify, YouTube Music or Apple Music, the
 * tracks of the selected one, and saving those tracks, as found on YouTube Music, into a new
 * playlist of the app. youtubeAPIImpl finds songs; youtubeAPI is the YouTube Music playlist API.
 */
@HiltViewModel
class PlaylistImportViewModel @Inject constructor(
    val spotifyUserAPI: SpotifyUsersAPIImplInterface,
    val youtubeAPIImpl: YoutubeAPIImplInterface,
    private val youtubeAPI: YoutubeMusicPlaylistImplInterface,
    private val appleMusicAPI: AppleMusicAPIImplInterface,
    val roomDb: RoomDBInterface,
) : ViewModel() {

    @set:JvmName("setUsersPlaylistsState")
    var usersPlaylists by mutableStateOf<DataResponse<List<ImportPlaylistInfoData>>>(DataResponse.Empty)

    var selectedPlaylist by mutableStateOf<ImportPlaylistInfoData?>(null)

    val playlistTrackers = mutableStateListOf<ImportPlaylistTrackInfoData>()

    @set:JvmName("setSongMenuState")
    var songMenu by mutableStateOf<DataResponse<MusicData>>(DataResponse.Empty)

    fun setUsersPlaylists(v: DataResponse<List<ImportPlaylistInfoData>>) {
        usersPlaylists = v
    }

    fun setSongMenu(v: DataResponse<MusicData>) {
        songMenu = v
    }

    fun spotifyPlaylistInfo() = viewModelScope.launch {
        spotifyUserAPI.usersPlaylists()
            .onStart { showSpotifyPlaylistInfoLoading() }
            .catch { showSpotifyPlaylistInfoError(it) }
            .collectLatest { handleSpotifyPlaylistInfo(it) }
    }

    fun spotifyPlaylistTrack(item: ImportPlaylistInfoData) = viewModelScope.launch {
        SpotifyPlaylistTrackLoader(item, this@PlaylistImportViewModel).load()
    }

    fun youtubeMusicPlaylistInfo() = viewModelScope.launch {
        val playlists: Flow<List<ImportPlaylistInfoData?>?> = youtubeAPI.usersPlaylists()
        playlists
            .onStart { YoutubeMusicPlaylistInfoOnStart(this@PlaylistImportViewModel)(this) }
            .catch { YoutubeMusicPlaylistInfoOnError(this@PlaylistImportViewModel)(this, it) }
            .collectLatest { YoutubeMusicPlaylistInfoOnCollect(this@PlaylistImportViewModel)(it) }
    }

    fun youtubeMusicPlaylistTracks(item: ImportPlaylistInfoData?) {
        val id = selectPlaylist(item) ?: return
        viewModelScope.launch {
            val tracks: Flow<List<ImportPlaylistTrackInfoData?>?> = youtubeAPI.playlistsTracker(id)
            tracks
                .catch { YoutubeMusicPlaylistTracksOnError()(this, it) }
                .collectLatest { YoutubeMusicPlaylistTracksOnCollect(this@PlaylistImportViewModel)(it) }
        }
    }

    fun appleMusicPlaylistInfo() = viewModelScope.launch {
        appleMusicAPI.playlists()
            .onStart { AppleMusicPlaylistLoading(this@PlaylistImportViewModel)(this) }
            .catch { AppleMusicPlaylistError(this@PlaylistImportViewModel)(this, it) }
            .collectLatest { AppleMusicPlaylistSuccess(this@PlaylistImportViewModel)(it) }
    }

    fun appleMusicPlaylistTracks(item: ImportPlaylistInfoData) {
        val id = selectPlaylist(item) ?: return
        viewModelScope.launch {
            appleMusicAPI.playlistTracks(id)
                .catch { AppleMusicPlaylistTracksCatch()(this, it) }
                .collectLatest { addAppleMusicPlaylistTracks(it) }
        }
    }

    /**
     * Like the Spotify loader: the playlist already selected keeps its tracks; another one
     * becomes selected with an empty track list. Gives the id to load, or null for none.
     */
    private fun selectPlaylist(item: ImportPlaylistInfoData?): String? {
        val id = item?.id ?: return null
        if (selectedPlaylist == item) return null
        selectedPlaylist = item
        playlistTrackers.clear()
        return id
    }

    /**
     * Finds the track on YouTube Music: with menu its song sheet opens, otherwise it plays. A
     * track not found is an error ("no song found").
     */
    fun searchSongForPlaylist(query: String, menu: Boolean) = viewModelScope.launch {
        youtubeAPIImpl.musicInfoSearch(query)
            .map { it ?: throw NoSuchElementException(query) }
            .onStart { showSearchSongLoading() }
            .catch { showSearchSongError(it) }
            .collectLatest { handleSearchedSong(it, menu) }
    }

    fun clear() {
        songMenu = DataResponse.Empty
    }

    /**
     * Saves the tracks found on YouTube Music, one after another, into a new playlist named
     * playlistName (made with the first song found). The loading overlay stays until the last
     * track is done.
     */
    fun addSongsToPlaylistWithInfo(songs: Array<ImportPlaylistTrackInfoData>, playlistName: String) =
        viewModelScope.launch {
            setSongMenu(DataResponse.Loading)
            val time = System.currentTimeMillis()
            val saved = SavedPlaylistEntity(time, playlistName, null, null, 0, time)
            val done = Ref.IntRef()
            songs.forEach { AddSongsInfoFlow(it, this@PlaylistImportViewModel, done, songs, saved)(this) }
        }
}
