/*
 * Holds the home screen's sections as Compose state: six DataResponse values that start at Empty,
 * plus two flows of Room rows that start as one empty list. Each public loader launches a
 * coroutine in viewModelScope that collects a Room or YouTube flow. It hands the flow's start, its
 * errors and each emission to helpers kept outside this class. The constructor's init block loads
 * the pinned artists at once. The three database-driven loads start only when init() is called,
 * and the network loaders run only when the UI calls them with their input lists.
 */
package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.impl.RoomDBInterface
import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.domain.ArtistsFanData
import com.zenmevo.zene.domain.MusicData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The home sections made from what the user played (songs and albums you may like, suggestions,
 * the artists you are a fan of) and the pinned artists with their feed.
 */
@HiltViewModel
class RoomDbViewModel @Inject constructor(
    private val roomDBImpl: RoomDBInterface,
    internal val youtubeAPIImpl: YoutubeAPIImplInterface,
) : ViewModel() {

    /**
     * Each of these stays Empty until its loader's helpers assign a new response; because it is
     * mutableStateOf, every assignment recomposes the readers.
     */
    var songsSuggestionForUsers by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
    /**
     * Unlike its neighbours, this one holds a list of song lists rather than one flat list.
     */
    var songsSuggestionForUsersTop by mutableStateOf<DataResponse<List<List<MusicData>>>>(DataResponse.Empty)
    var artistsSuggestionForUsers by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
    var songsYouMayLike by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
    var albumsYouMayLike by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
    var artistsFans by mutableStateOf<DataResponse<List<ArtistsFanData>>>(DataResponse.Empty)

    // Its JVM getter would clash with getPinnedArtists(), which the UI calls.
    @get:JvmName("pinnedArtistsFlow")
    var pinnedArtists by mutableStateOf<Flow<List<PinnedArtistsEntity>>>(flowOf(emptyList()))
    /**
     * This needs no JvmName, because its getter getArtistsFeeds does not clash with the
     * artistsFeeds() loader; collectors see one empty list until that loader replaces the flow.
     */
    var artistsFeeds by mutableStateOf<Flow<List<ArtistsFeedEntity>>>(flowOf(emptyList()))

    init {
        viewModelScope.launch {
            // pinnedArtists() returns a flow (addOrRemoveArtists calls first() on it), so this
            // wrapper emits that flow object once. The catch here sees only exceptions thrown
            // while obtaining it, not errors raised later when the flow is collected.
            flow { emit(roomDBImpl.pinnedArtists()) }.catch { pinnedUserListsCatch(this, it) }
                .collectLatest { pinnedUserListsSet(it) }
        }
    }

    /**
     * Returns the same flow object that is held in the pinnedArtists state.
     */
    fun getPinnedArtists() = pinnedArtists

    /**
     * Loads the sections of the home screen that follow the 20 most played songs, and restarts the
     * downloads that did not finish.
     */
    fun init() {
        // These are three independent coroutines on the IO dispatcher. viewModelScope uses a
        // SupervisorJob, so one that fails does not cancel the others. Calling init() a second
        // time starts another three alongside the first ones.
        viewModelScope.launch(Dispatchers.IO) {
            // With collectLatest, a new emission of the top songs cancels the handler that is
            // still running for the previous one.
            roomDBImpl.topPlayedSongs().catch { TopTwentySongsRecordsErrorHandler().handle(it) }
                .collectLatest { TopTwentySongsRecordsCollector(this@RoomDbViewModel).collect(it) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // topPlayedSongs() is queried a second time here, so the artists' fans have their own
            // subscription and error path, separate from the section above.
            roomDBImpl.topPlayedSongs().catch { ignoreArtistsFansReadError(this, it) }
                .collectLatest { collectArtistsFans(it) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            roomDBImpl.nonDownloadedSongs().catch { ignoreDownloadCheckError(this, it) }
                .collectLatest { startOfflineDownloads(it) }
        }
    }

    /**
     * Songs that follow the played ones; with nothing played yet, songs of the artists picked on
     * the first start.
     */
    fun songYouMayLike(list: List<RecentPlayedEntity>) {
        viewModelScope.launch {
            if (list.isEmpty()) {
                // If the stored favourites are null, they become an empty list, so
                // songsFromArtists is then called with no artists.
                val artists = DataStorageManager.selectedFavouriteArtistsSongs.first()?.toList().orEmpty()
                // onStart runs its loading step before the upstream flow is collected, so the
                // loading state shows before any result or error arrives.
                youtubeAPIImpl.songsFromArtists(artists).onStart { showSongsYouMayLikeArtistsLoading() }
                    .catch { SongYouMayLikeArtistsErrorHandler(this@RoomDbViewModel).handle(it) }
                    .collectLatest { SongYouMayLikeArtistsCollector(this@RoomDbViewModel).collect(it) }
            } else youtubeAPIImpl.songsYouMayLike(list.map { it.songId })
                .onStart { showSongsYouMayLikeLoading() }.catch { showSongsYouMayLikeError(it) }
                .collectLatest { showSongsYouMayLike(it) }
        }
    }

    fun songsSuggestions(list: List<RecentPlayedEntity>) {
        viewModelScope.launch {
            // Only song ids are sent, in the played order. An empty list is passed through as-is,
            // with no fallback branch like the one in songYouMayLike.
            youtubeAPIImpl.songsSuggestions(list.map { it.songId })
                .onStart { SongsSuggestionsStart(this@RoomDbViewModel).start() }
                .catch { SongsSuggestionsErrorHandler(this@RoomDbViewModel).handle(it) }
                .collectLatest { SongsSuggestionsCollector(this@RoomDbViewModel).collect(it) }
        }
    }

    fun albumsYouMayLike(list: List<MusicData>) {
        viewModelScope.launch {
            // The loader receives the launched coroutine's scope, so its work is cancelled
            // together with the ViewModel.
            albumsYouMayLikeLoader(this, list)
        }
    }

    fun artistsFans(artists: List<String>) {
        viewModelScope.launch {
            youtubeAPIImpl.artistsFans(artists).onStart { artistsFansLoading(this) }
                .catch { artistsFansError(this, it) }.collectLatest { emitArtistsFans(it) }
        }
    }

    fun artistsFeeds() {
        viewModelScope.launch {
            // This follows the same pattern as the init block: the feed flow itself is emitted
            // once and then stored by emitArtistsFeeds.
            flow { emit(roomDBImpl.artistsFeed()) }.catch { ignoreArtistsFeedsError(this, it) }
                .collectLatest { emitArtistsFeeds(it) }
        }
    }

    /** Pins the artist, or unpins it when a pin of the same name (any case) exists. */
    fun addOrRemoveArtists(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // This takes one snapshot of the pins and matches names after lowercasing and trimming
            // both sides, so an input of "  Adele " matches a stored "adele".
            val pinned = roomDBImpl.pinnedArtists().first()
                .find { it.name.lowercase().trim() == name.lowercase().trim() }
            // Removal uses the stored spelling (pinned.name), not the input, so a match that
            // differs only in case or spaces still removes the right row. An insert keeps the
            // input untrimmed and stamps it with the current time in milliseconds.
            if (pinned != null) roomDBImpl.removePinnedArtist(pinned.name).collect { addOrRemoveArtistsDelayInt(it) }
            else roomDBImpl.insert(PinnedArtistsEntity(name, null, System.currentTimeMillis()))
                .collect { addOrRemoveArtistsDelayUnit(it) }
        }
    }

    /**
     * Wraps the UI's selection list in a saver and saves it, all on the calling thread.
     */
    fun updateList(selectArtists: SnapshotStateList<String>) = UpdateListSaver(selectArtists).save()
}
