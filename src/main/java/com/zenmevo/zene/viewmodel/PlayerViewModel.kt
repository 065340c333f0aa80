package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.impl.RoomDBInterface
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImplInterface
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.domain.lastfm.ArtistsShortInfo
import com.zenmevo.zene.domain.subtitles.GeniusLyricsWithInfo
import com.zenmevo.zene.domain.yt.MerchandiseItems
import com.zenmevo.zene.presenter.ui.musicplayer.utils.Utils.MusicViewType
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The music player's extras for the song playing (lyrics, lyric video and video, related songs,
 * photos, artist cards, merchandise, download state) and the user's playlists of the
 * add-to-playlist sheet.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val subtitlesScraps: SubtitlesScrapsImplInterface,
    private val youtubeAPI: YoutubeAPIImplInterface,
    val roomDb: RoomDBInterface,
    val lastFMImpl: LastFMImplInterface,
    private val pinterestAPI: PinterestAPIImplInterface,
) : ViewModel() {

    /** Retries of a merchandise load: how many were made (extra) for which video. */
    data class Retry(val retry: Int?, val extra: String?)

    var showMusicType by mutableStateOf(MusicViewType.MUSIC)
        private set

    /** The song playing with its video and lyric video ids filled in. */
    var videoSongs by mutableStateOf<DataResponse<MusicPlayerData>>(DataResponse.Empty)
    var lyricsInfo by mutableStateOf<GeniusLyricsWithInfo?>(null)
    val artistsInfo = mutableStateListOf<ArtistsShortInfo>()
    var musicImages by mutableStateOf<DataResponse<List<String>>>(DataResponse.Empty)
    var relatedSongs by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
    var artistsMerchandise by mutableStateOf<DataResponse<List<MerchandiseItems>>>(DataResponse.Empty)
    var artistsRetry = Retry(0, null)

    /** The song's download row; null when it isn't downloaded. */
    var offlineSongStatus by mutableStateOf<Flow<OfflineDownloadedEntity?>>(flowOf(null))

    /** Which playlists hold the song of the playlist sheet. */
    var playlistSongsInfo by mutableStateOf<Flow<PlaylistSongsEntity?>>(flowOf(null))
    val playlistLists = mutableStateListOf<SavedPlaylistEntity>()
    var pageNumber = 0
    var addingPlaylist by mutableStateOf<DataResponse<Boolean>>(DataResponse.Empty)

    fun setMusicType(type: MusicViewType) {
        showMusicType = type
    }

    /**
     * Loads everything the player shows about the song playing in [data].
     */
    fun songData(data: MusicPlayerData) {
        val v = data.v ?: return
        val songId = v.songID ?: return
        lyrics(data, v)
        videos(data, v)
        relatedSongs(songId)
        songImages(v)
        songArtistsInfo(v.artists ?: "")
        artistsMerchandise(songId)
        offlineSongDetails(songId)
    }

    private fun lyrics(data: MusicPlayerData, v: MusicPlayerList) = viewModelScope.launch {
        subtitlesScraps.searchSubtitles(v)
            .map { it ?: throw NoSuchElementException("no lyrics") }
            .onStart { clearLyricsInfo(this) }
            .catch { setErrorLyricsInfo(data, this, it) }
            .collectLatest { applyLyricsInfo(it) }
    }

    private fun videos(data: MusicPlayerData, v: MusicPlayerList) = viewModelScope.launch {
        val q = "${v.songName} ${v.artists ?: ""}"
        flow {
            val video = youtubeAPI.videoSearch(q).first()
            val lyricsVideo = youtubeAPI.videoSearch("$q lyrics").first()
            emit(data.copy(videoID = video, lyricsVideoID = lyricsVideo))
        }
            .onStart { videoSongs = DataResponse.Loading }
            .catch { videoSongs = DataResponse.Error(it) }
            .collectLatest { videoSongs = DataResponse.Success(it) }
    }

    private fun relatedSongs(songId: String) = viewModelScope.launch {
        youtubeAPI.relatedSongs(songId)
            .onStart { setLoadingRelatedSongs(this) }
            .catch { setErrorRelatedSongs(this, it) }
            .collectLatest { setShuffledRelatedSongs(it) }
    }

    private fun songImages(v: MusicPlayerList) = viewModelScope.launch {
        pinterestAPI.searchImages("${v.songName} ${v.artists ?: ""}")
            .onStart { showLoadingImages(this@PlayerViewModel) }
            .catch { showImagesError(this@PlayerViewModel, it) }
            .collectLatest { showImagesSuccess(this@PlayerViewModel, it) }
    }

    /** One card per artist the song credits ("A, B & C"). */
    private fun songArtistsInfo(artists: String) {
        artistsInfo.clear()
        artists.split(",", "&").map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            viewModelScope.launch { loadSongArtistsInfo(this@PlayerViewModel, it) }
        }
    }

    private fun artistsMerchandise(vId: String) {
        artistsRetry = Retry(0, vId)
        loadArtistsMerchandise(vId)
    }

    /** Loads the merchandise of vId again, counting the retry. */
    fun reArtistsMerchandise(vId: String) {
        artistsRetry = Retry((artistsRetry.retry ?: 0) + 1, vId)
        loadArtistsMerchandise(vId)
    }

    private fun loadArtistsMerchandise(vId: String) = viewModelScope.launch {
        youtubeAPI.merchandise(vId)
            .onStart { artistsMerchandiseLoading(this) }
            .catch { artistsMerchandiseError(this, it) }
            .collectLatest { artistsMerchandiseSuccess(vId, it) }
    }

    fun offlineSongDetails(songId: String) = viewModelScope.launch {
        flow { emit(roomDb.offlineSongDetails(songId)) }
            .catch { offlineSongDetailsError(this, it) }
            .collectLatest { setOfflineSongDetails(it) }
    }

    /** Removes the song's download (its row, then its file). */
    fun removeDownloadedSong(songId: String) = viewModelScope.launch(Dispatchers.IO) {
        roomDb.removeDownload(songId)
            .catch { ignoreRmDownloadError(this, it) }
            .collectLatest { removeDownloadedSong(songId, it) }
    }

    fun playlistSongsInfo(songId: String) = viewModelScope.launch {
        flow { emit(roomDb.songInfo(songId).filterNotNull()) }
            .onStart { setEmptyPlaylistSongsInfo(this) }
            .catch { setEmptyPlaylistSongsInfoOnError(this, it) }
            .collectLatest { applyPlaylistSongsInfo(it) }
    }

    /**
     * Puts the song into the playlist (idWithComma is "<id>," and "-0," the default list), or
     * takes it out when isAdded. A playlist gains or loses one item and shows the song's image.
     */
    fun addRmSongToPlaylist(
        list: MusicPlayerList, isAdded: Boolean, idWithComma: String, playlist: SavedPlaylistEntity?
    ) = viewModelScope.launch(Dispatchers.IO) {
        val songId = list.songID ?: return@launch
        val song = roomDb.songInfo(songId).first()
            ?: PlaylistSongsEntity(songId, "", list.songName, list.artists, list.thumbnail, 0)
        val others = song.addedPlaylistIds.split(",").map { it.trim() }
            .filter { it.isNotEmpty() && "$it," != idWithComma }.map { "$it," }
        song.addedPlaylistIds = (if (isAdded) others else others + idWithComma).joinToString(" ")
        if (!isAdded) song.timestamp = System.currentTimeMillis()
        roomDb.insert(song).first()
        playlist?.let {
            it.items = maxOf(0, it.items + if (isAdded) -1 else 1)
            if (!isAdded) it.thumbnail = list.thumbnail
            roomDb.insert(it).first()
        }
    }

    /** Makes an empty playlist; Success(false) when the name is taken. */
    fun addPlaylist(name: String) = viewModelScope.launch {
        flow {
            if (roomDb.isPlaylistPresent(name).first() > 0) {
                addingPlaylist = DataResponse.Success(false)
                return@flow
            }
            val time = System.currentTimeMillis()
            emit(roomDb.insert(SavedPlaylistEntity(time, name, null, null, 0, time)).first())
        }
            .onStart { addingPlaylist = DataResponse.Loading }
            .catch { addPlaylistError(this, it) }
            .collectLatest { finishAddPlaylist(it) }
    }

    /**
     * Checks a name for a playlist of imported songs: Success(true) when it is free (the import
     * then saves the playlist with its songs), Success(false) when it is taken.
     */
    fun saveNewPlaylist(name: String) = viewModelScope.launch {
        flow { emit(roomDb.isPlaylistPresent(name).first()) }
            .onStart { addingPlaylist = DataResponse.Loading }
            .catch { addingPlaylist = DataResponse.Error(it) }
            .collectLatest { addingPlaylist = DataResponse.Success(it == 0) }
    }
}
