/*
 * Keeps each home section and each look-up as Compose state. Most are DataResponse fields that
 * start Empty; each is filled by a coroutine in viewModelScope that maps a flow's start, failure
 * and values onto it. The usual entry is runIp(), and runs() reads the stored country before
 * asking for the country's top songs. Some steps are small objects built with this ViewModel and
 * then invoked; others are member helpers or inline assignments. Each public method starts a fresh
 * job and does not cancel earlier jobs for the same field.
 */
package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.billboard.BillboardImplInterface
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImplInterface
import com.zenmevo.zene.data.onlinesongs.ip.implementation.IpJsonImplInterface
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImplInterface
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.data.utils.calender.CalenderEventsInterface
import com.zenmevo.zene.domain.CalendarEvents
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicDataWithArtists
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.domain.SearchData
import com.zenmevo.zene.domain.lastfm.toMusicData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The online sections of the home screen (songs trending in the user's country and worldwide,
 * new releases, the Billboard top, radios) and the online look-ups other screens start: the
 * artists to pick on the first start, shared songs and radios, searches, today's calendar and the
 * profile picture upload.
 */
@HiltViewModel
class HomeApiViewModel @Inject constructor(
    internal val onlineRadiosAPI: OnlineRadioImplInterface,
    private val fileUploader: FileUploaderImplInterface,
    remoteConfig: RemoteConfigInterface,
    private val ip: IpJsonImplInterface,
    private val spotifyAPI: SpotifyAPIImplInterface,
    private val billboardImpl: BillboardImplInterface,
    private val youtubeAPI: YoutubeAPIImplInterface,
    private val lastFMAPI: LastFMImplInterface,
    private val calenderEvents: CalenderEventsInterface,
) : ViewModel() {

    var topCountryTrendingSongs by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
    var topCountryArtists by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
    /**
     * A list of lists; the inner grouping is whatever globalTrendingSongs emits.
     */
    var topGlobalTrendingSongs by mutableStateOf<DataResponse<List<List<MusicData>>>>(DataResponse.Empty)
    var freshAddedSongs by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
    var mostPlayingSong by mutableStateOf<DataResponse<List<MusicDataWithArtists>>>(DataResponse.Empty)

    var onlineRadio by mutableStateOf<DataResponse<List<OnlineRadioResponseItem>>>(DataResponse.Empty)
    var onlineRadioAll by mutableStateOf<DataResponse<List<OnlineRadioResponseItem>>>(DataResponse.Empty)
    var favouriteRadio by mutableStateOf<DataResponse<List<OnlineRadioResponseItem>>>(DataResponse.Empty)
    var radioDetails by mutableStateOf<DataResponse<List<OnlineRadioResponseItem>>>(DataResponse.Empty)

    var topArtistsSelect by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
    var ytMusicSearch by mutableStateOf<DataResponse<MusicData>>(DataResponse.Empty)
    var searchData by mutableStateOf<DataResponse<SearchData>>(DataResponse.Empty)
    /**
     * A plain list with no loading or error state; it starts empty.
     */
    var searchTextSuggestions by mutableStateOf<List<MusicData>>(emptyList())

    var calenderTodayEvents by mutableStateOf<List<CalendarEvents>>(emptyList())
    var fileUpload by mutableStateOf<DataResponse<String>>(DataResponse.Empty)

    /** Stores where the user is, then loads the home sections; they load anyway when that fails. */
    fun runIp() {
        viewModelScope.launch {
            // A null location skips storing and loads the sections at once; a non-null one goes to
            // RunIpCollect.
            ip.ip().catch { RunIpError(this@HomeApiViewModel)(this, it) }.collectLatest {
                if (it == null) runs() else RunIpCollect(this@HomeApiViewModel)(it)
            }
        }
    }

    fun runs() {
        viewModelScope.launch {
            // Waits for the first stored value. With no stored details, or no country in them, an
            // empty string is passed on.
            val country = DataStorageManager.userIpDetails.first()?.country.orEmpty()
            lastFMAPI.countryTopSongs(country).onStart { CountryTrendingSongsLoading(this@HomeApiViewModel)(this) }
                .catch { CountryTrendingSongsError(this@HomeApiViewModel)(this, it) }
                .collectLatest { CountryTrendingSongsSuccess(this@HomeApiViewModel)(it) }
        }
        viewModelScope.launch {
            // onStart, catch and collectLatest take these objects directly as their function
            // arguments, so each must be callable with the parameters that operator passes.
            spotifyAPI.globalTrendingSongs().onStart(GlobalTrendingStart(this@HomeApiViewModel))
                .catch(GlobalTrendingError(this@HomeApiViewModel)).collectLatest(GlobalTrendingCollect(this@HomeApiViewModel))
        }
        viewModelScope.launch {
            youtubeAPI.newReleases().onStart(NewReleaseStart(this@HomeApiViewModel))
                .catch { newReleaseMusicError(this, it) }.collectLatest { newReleaseMusicSuccess(it) }
        }
        viewModelScope.launch {
            billboardImpl.mostPlayingSongs().onStart { CurrentMostPlayingSongLoading(this@HomeApiViewModel)(this) }
                .catch { CurrentMostPlayingSongError(this@HomeApiViewModel)(this, it) }
                .collectLatest { CurrentMostPlayingSongSuccess(this@HomeApiViewModel)(it) }
        }
        viewModelScope.launch {
            // false feeds the onlineRadiosInCity helpers; true, in onlineRadiosInCountry, feeds
            // the country ones.
            onlineRadiosAPI.onlineRadioSearch(false).onStart { onlineRadiosInCityLoading(this) }
                .catch { onlineRadiosInCityError(this, it) }.collectLatest { onlineRadiosInCitySuccess(it) }
        }
        // favouriteRadios launches its own coroutine, so it starts alongside the sections above
        // without waiting for them.
        favouriteRadios(false)
    }

    /** The artists credited on the trending songs, as Last.fm knows them. */
    fun topArtists(list: List<MusicData>) {
        viewModelScope.launch {
            flow {
                // Credits such as "A, B & C" split into A, B and C. Names are trimmed, blanks
                // dropped and duplicates removed, so two songs by A cause only one lookup.
                val names = list.flatMap { it.artists.orEmpty().split(",", "&") }.map { it.trim() }
                    .filter { it.isNotEmpty() }.distinct()
                // Lookups run one after another, and mapNotNull skips a name whose flow emits
                // nothing. The whole list is emitted once at the end, so the section stays Loading
                // until every name is done. An error thrown for any name ends the flow in
                // onTopArtistsError.
                emit(names.mapNotNull { lastFMAPI.artistsUsername(it).firstOrNull()?.toMusicData() })
            }.onStart { topCountryArtists = DataResponse.Loading }.catch { onTopArtistsError(it) }
                .collectLatest { onTopArtistsLoaded(it) }
        }
    }

    fun onlineRadiosInCountry() {
        viewModelScope.launch {
            onlineRadiosAPI.onlineRadioSearch(true).onStart { onlineRadiosInCountryLoading(this) }
                .catch { onlineRadiosInCountryError(this, it) }.collectLatest { onlineRadiosInCountrySuccess(it) }
        }
    }

    fun onlineRadiosSearch(q: String) {
        viewModelScope.launch {
            onlineRadiosAPI.searchOnlineRadio(q).onStart { onlineRadiosSearchLoading(this) }
                .catch { onlineRadiosSearchError(this, it) }.collectLatest { onlineRadiosSearchSuccess(it) }
        }
    }

    fun favouriteRadios(clear: Boolean) {
        viewModelScope.launch {
            // FavouriteRadiosLoader receives the launched coroutine's scope and runs inside it.
            FavouriteRadiosLoader(clear, this@HomeApiViewModel)(this)
        }
    }

    /** The radio of a shared link. */
    fun radioDetails(id: String) {
        viewModelScope.launch {
            // Success holds the whole list returned for the id, not a single radio.
            onlineRadiosAPI.searchUuids(id).onStart { radioDetails = DataResponse.Loading }
                .catch { radioDetails = DataResponse.Error(it) }.collectLatest { radioDetails = DataResponse.Success(it) }
        }
    }

    /** The song of a shared link. */
    fun ytMusicSongDetails(id: String) {
        viewModelScope.launch {
            youtubeAPI.songDetail(id).onStart { onYtMusicSearchLoading() }.catch { onYtMusicSearchError(it) }
                .collectLatest { onYtMusicSearchLoaded(it) }
        }
    }

    fun topArtistsSelects() {
        viewModelScope.launch {
            lastFMAPI.topArtists().onStart { topArtistsSelect = DataResponse.Loading }
                .catch { topArtistsSelect = DataResponse.Error(it) }.collectLatest { topArtistsSelect = DataResponse.Success(it) }
        }
    }

    /** The artists like the one picked, shown next to the list already picked from. */
    fun topArtistsSearch(name: String) {
        viewModelScope.launch {
            // No loading step runs before the similar artists arrive.
            lastFMAPI.similarArtists(name).catch { onTopArtistsSearchError(it) }
                .collectLatest { onTopArtistsSearchLoaded(it) }
        }
    }

    fun searchData(q: String) {
        viewModelScope.launch {
            youtubeAPI.searchData(q).onStart { searchData = DataResponse.Loading }
                .catch { searchData = DataResponse.Error(it) }.collectLatest { searchData = DataResponse.Success(it) }
        }
    }

    fun searchTextSuggestions(text: String) {
        viewModelScope.launch {
            // Failures are ignored, so the previous suggestions stay in place. Each suggestion
            // becomes a MusicData built from its text and the TEXT type alone.
            youtubeAPI.searchSuggestions(text).catch { }.collectLatest { list ->
                searchTextSuggestions = list.map { MusicData(name = it, type = MusicType.TEXT) }
            }
        }
    }

    fun getTodayEvents() {
        viewModelScope.launch {
            // There is no loading step; calenderTodayEvents starts as an empty list and changes
            // only when TodayEventsCollect or TodayEventsError runs.
            calenderEvents.todayEvents().catch(TodayEventsError(this@HomeApiViewModel))
                .collectLatest(TodayEventsCollect(this@HomeApiViewModel))
        }
    }

    fun fileUploader(file: File) {
        viewModelScope.launch {
            // FileUploadCollect is passed directly as the collector function and receives each
            // emitted upload result.
            fileUploader.uploadFile(file).onStart { FileUploadStart(this@HomeApiViewModel)(this) }
                .catch { FileUploadError(this@HomeApiViewModel)(this, it) }
                .collectLatest(FileUploadCollect(this@HomeApiViewModel))
        }
    }
}
