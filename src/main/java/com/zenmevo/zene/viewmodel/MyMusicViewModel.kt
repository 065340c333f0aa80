/*
 * init starts one child coroutine per My Music section inside a single outer launch. The four list
 * sections wrap their database call in a one-shot flow, and the named onStart, catch and
 * collectLatest handlers then receive that single value. The liked-songs count and top-listened
 * list are collected straight from their database flows. The offset methods fetch further pages
 * and hand each page to an append handler. Nothing here calls init, and each call starts a fresh
 * set of collectors without cancelling the earlier ones.
 */
package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.db.impl.RoomDBInterface
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * My Music: the first 50 of history, saved albums, playlists and downloads as flows that follow
 * their tables, the further pages of 50 appended to the load lists, the liked-songs count and the
 * most listened songs.
 */
@HiltViewModel
class MyMusicViewModel @Inject constructor(private val roomDb: RoomDBInterface) : ViewModel() {

    /**
     * Holds a Flow rather than a list, so a screen can collect it. The initial flowOf(emptyList())
     * yields one empty list, which lets readers collect before init has run.
     */
    var recentSongPlayed by mutableStateOf<Flow<List<RecentPlayedEntity>>>(flowOf(emptyList()))
    /**
     * Rows of later pages land here, separate from the flow of the first page.
     */
    val recentSongPlayedLoadList = mutableStateListOf<RecentPlayedEntity>()
    /**
     * Starts true and is a plain Compose state flag.
     */
    var recentSongPlayedLoadMore by mutableStateOf(true)

    /**
     * Saved albums and saved playlists share SavedPlaylistEntity but are held in separate flows
     * and load lists.
     */
    var saveAlbums by mutableStateOf<Flow<List<SavedPlaylistEntity>>>(flowOf(emptyList()))
    val saveAlbumsLoadList = mutableStateListOf<SavedPlaylistEntity>()
    var saveAlbumsLoadMore by mutableStateOf(true)

    var savePlaylists by mutableStateOf<Flow<List<SavedPlaylistEntity>>>(flowOf(emptyList()))
    val savePlaylistsLoadList = mutableStateListOf<SavedPlaylistEntity>()
    var savePlaylistsLoadMore by mutableStateOf(true)

    /**
     * Downloads follow the same flow, load-list and flag pattern as the sections above.
     */
    var offlineSongsLists by mutableStateOf<Flow<List<OfflineDownloadedEntity>>>(flowOf(emptyList()))
    val offlineSongsLoadList = mutableStateListOf<OfflineDownloadedEntity>()
    var offlineSongsLoadMore by mutableStateOf(true)

    var defaultPlaylistSongs by mutableIntStateOf(0)

    // Its JVM getter would clash with the fun of the same name, which the UI calls.
    @get:JvmName("topListenSongThisWeekList")
    val isTopListenSongThisWeekList = mutableStateListOf<RecentPlayedEntity>()
    /**
     * Starts false, and isTopListenSongThisWeek() returns it.
     */
    var topListenSongThisWeek by mutableStateOf(false)

    /**
     * Returns the snapshot state list itself, not a copy, so Compose tracks reads made through
     * this fun.
     */
    fun isTopListenSongThisWeekList(): List<RecentPlayedEntity> = isTopListenSongThisWeekList

    fun isTopListenSongThisWeek() = topListenSongThisWeek

    fun init() {
        // catch only covers upstream failures. An exception thrown inside a collectLatest handler
        // escapes, and because these are children of one launch, it cancels the other sections
        // too.
        viewModelScope.launch {
            launch {
                flow { emit(roomDb.recentPlayedSongs()) }
                    .onStart { RecentPlayedSongsStart(this@MyMusicViewModel)(this) }
                    .catch { recentPlayedSongsFailure(this, it) }
                    .collectLatest { updateRecentPlayedSongs(it) }
            }
            launch {
                flow { emit(roomDb.savedAlbums()) }.onStart { resetSavedAlbums(this) }
                    .catch { resetSavedAlbumsOnError(this, it) }.collectLatest { updateSavedAlbums(it) }
            }
            launch {
                flow { emit(roomDb.savedPlaylists()) }.onStart { resetSavedPlaylists(this) }
                    .catch { resetSavedPlaylistsOnError(this, it) }.collectLatest { updateSavedPlaylists(it) }
            }
            launch {
                flow { emit(roomDb.offlineSongs()) }
                    .onStart { OfflineSongsFlowStart(this@MyMusicViewModel)(this) }
                    .catch { OfflineSongsFlowError(this@MyMusicViewModel)(this, it) }
                    .collectLatest { OfflineSongsFlowSet(this@MyMusicViewModel)(it) }
            }
            launch {
                roomDb.defaultPlaylistSongs()
                    .onStart { DefaultPlaylistSongsEmitZero(this@MyMusicViewModel)(this) }
                    .catch { DefaultPlaylistSongsCatch(this@MyMusicViewModel)(this, it) }
                    .collectLatest { DefaultPlaylistSongsEmitValue(this@MyMusicViewModel)(it) }
            }
            // There is no onStart here, so the top-listened list and flag keep their earlier
            // values until the first emission.
            launch {
                roomDb.topListenedSongs().catch { ignoreTopSongsListenedError(this, it) }
                    .collectLatest { applyTopSongsListened(it) }
            }
        }
    }

    /**
     * offset goes straight to the query. Each call launches an independent collector and nothing
     * cancels a previous one, so two calls in flight are collected side by side.
     */
    fun recentPlayedLoadMore(offset: Int) {
        viewModelScope.launch {
            roomDb.recentPlayedSongs(offset).catch { RecentPlayedLoadMoreCatch()(this, it) }
                .collectLatest { RecentPlayedLoadMoreAdd(this@MyMusicViewModel)(it) }
        }
    }

    fun savedAlbumsLoadList(offset: Int) {
        viewModelScope.launch {
            roomDb.savedAlbums(offset).catch { loadSavedAlbumsFailure(this, it) }
                .collectLatest { appendSavedAlbums(it) }
        }
    }

    /**
     * Pages come from allCreatedPlaylists, a different query from the savedPlaylists used by init.
     */
    fun savedPlaylistsLoadList(offset: Int) {
        viewModelScope.launch {
            roomDb.allCreatedPlaylists(offset).catch { loadSavedPlaylistsFailure(this, it) }
                .collectLatest { applySavedPlaylistLoadMore(it) }
        }
    }

    fun offlineDownloadSongs(offset: Int) {
        viewModelScope.launch {
            roomDb.offlineSongs(offset).catch { OfflineSongsLoadCatch()(this, it) }
                .collectLatest { OfflineSongsLoadAdd(this@MyMusicViewModel)(it) }
        }
    }
}
