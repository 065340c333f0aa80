/*
 * Keeps an artist page's state as Compose state: each section is a DataResponse that starts Empty
 * and is filled by its own coroutine in viewModelScope. artistsInfo(name) starts five independent
 * loads at once. The screen calls artistsDesc, artistsEvents, topSongs and searchImg with a
 * LastFMArtist. searchImg and searchUsers both write to the shared artistsImages list, where a
 * single "loading" entry marks the pending state. All these coroutines end when the ViewModel is
 * cleared.
 */
package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderInterface
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsInterface
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick.SongKickScrapsImplInterface
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import com.zenmevo.zene.data.onlinesongs.news.implementation.GoogleNewsInterface
import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImplInterface
import com.zenmevo.zene.data.onlinesongs.soundcloud.implementation.SoundCloudImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.domain.ArtistsEvents
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.SearchData
import com.zenmevo.zene.domain.lastfm.LastFMArtist
import com.zenmevo.zene.domain.news.GoogleNewsResponse
import com.zenmevo.zene.domain.soundcloud.SoundCloudProfileInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The artist page (description, image, photos, top songs, concerts, news, songs/albums/similar
 * artists, video, SoundCloud profile, radio) and the artist photos of the wallpaper editor.
 */
@HiltViewModel
class ArtistsViewModel @Inject constructor(
    private val lastFMImpl: LastFMImplInterface,
    private val youtubeAPI: YoutubeAPIImplInterface,
    private val bingScraps: BingScrapsInterface,
    private val soundCloud: SoundCloudImplInterface,
    private val songKick: SongKickScrapsImplInterface,
    songDownloader: SongDownloaderInterface,
    private val googleNews: GoogleNewsInterface,
    private val pinterestAPI: PinterestAPIImplInterface,
) : ViewModel() {

    var artistsDesc by mutableStateOf<DataResponse<String>>(DataResponse.Empty)
    var artistsImage by mutableStateOf<DataResponse<String>>(DataResponse.Empty)
    var artistsEvents by mutableStateOf<DataResponse<List<ArtistsEvents>?>>(DataResponse.Empty)
    var artistsNews by mutableStateOf<DataResponse<List<List<GoogleNewsResponse.Channel.Item>>>>(DataResponse.Empty)

    /** The artist's photos; while they load the only entry is "loading". */
    val artistsImages = mutableStateListOf<String>()
    var artistsTopSongs by mutableStateOf<DataResponse<ArrayList<MusicData>>>(DataResponse.Empty)
    /**
     * This ViewModel's own search state, separate from the one in HomeApiViewModel.
     */
    var searchData by mutableStateOf<DataResponse<SearchData>>(DataResponse.Empty)
    var radioStatus by mutableStateOf<DataResponse<MusicData>>(DataResponse.Empty)
    /**
     * A plain string rather than a DataResponse, so it has no loading or error state; it starts
     * empty.
     */
    var artistsVideoURL by mutableStateOf("")
    var artistSocialProfile by mutableStateOf<DataResponse<SoundCloudProfileInfo>>(DataResponse.Empty)

    /**
     * Loads the page of the artist [name]: its Last.fm entry (image, then photos, description,
     * concerts and top songs), news, songs/albums/similar artists, video and SoundCloud profile.
     */
    fun artistsInfo(name: String) {
        // The five launches run concurrently, and each flow's failure goes to its own catch, so
        // one failing section does not stop the others. collectLatest cancels a collector block
        // still running when the same flow emits again.
        viewModelScope.launch {
            lastFMImpl.artistsUsername(name)
                .onStart { artistsLoadingStates(this) }
                .catch { artistsImageError(this, it) }
                .collectLatest { artistsInfoLoaded(it) }
        }
        viewModelScope.launch {
            // A null news response becomes GoogleNewsResponse(null), so artistsNewsItems always
            // receives an object.
            googleNews.artistsNews(name)
                .onStart { artistsNewsLoading(this) }
                .catch { artistsNewsError(this, it) }
                .collectLatest { artistsNewsItems(it ?: GoogleNewsResponse(null)) }
        }
        viewModelScope.launch {
            youtubeAPI.searchData(name)
                .onStart { searchDataLoading(this) }
                .catch { searchDataError(this, it) }
                .collectLatest { searchDataSuccess(it) }
        }
        viewModelScope.launch {
            // There is no onStart here, so the video has no loading step; artistsVideoURL keeps
            // its value until the flow emits or fails.
            bingScraps.artistsVideo(name)
                .catch { artistsVideoCleared(this, it) }
                .collectLatest { artistsVideoUrl(it) }
        }
        viewModelScope.launch {
            // These helpers receive the ViewModel (this@ArtistsViewModel) rather than the flow
            // collector that the other sections pass.
            soundCloud.socialProfile(name)
                .onStart { socialProfileStart(this@ArtistsViewModel) }
                .catch { socialProfileCatch(this@ArtistsViewModel, it) }
                .collectLatest {
                    // A null profile resets the section to Empty instead of reporting an error.
                    if (it == null) artistSocialProfile = DataResponse.Empty
                    else socialProfileCollect(it)
                }
        }
    }

    /**
     * Photos of the artist from five Pinterest searches, the first alone, then four at once.
     * With clear the list starts again from the "loading" entry; without, the photos are added
     * to those there (the wallpaper editor's several artists).
     */
    fun searchImg(artist: LastFMArtist, clear: Boolean) = viewModelScope.launch {
        // An artist without a name loads nothing, and the list stays untouched even when clear is
        // true.
        val name = artist.name ?: return@launch
        if (clear) {
            artistsImages.clear()
            artistsImages.add("loading")
        }
        // Drops the placeholder only while it is the list's sole entry; once any photo is in, it
        // does nothing. It is handed to every step's helpers below.
        val clearIfOne = {
            if (artistsImages.size == 1 && artistsImages[0] == "loading") artistsImages.clear()
        }
        // This collection is awaited inside the launched coroutine, so the four searches below
        // start only after the plain-name search has finished or failed.
        pinterestAPI.searchImages(name)
            .catch { searchImgStep1Error(this, it, clearIfOne) }
            .collectLatest { searchImgStep1Success(it, clearIfOne) }

        // These are children of the job searchImg returns. They run concurrently, add their photos
        // in whatever order they finish, and are all cancelled together with that job.
        launch {
            pinterestAPI.searchImages("$name wallpaper")
                .catch { searchImgWallpaperError(this, it, clearIfOne) }
                .collectLatest { searchImgWallpaperSuccess(it, clearIfOne) }
        }
        launch {
            pinterestAPI.searchImages("$name concert")
                .catch { searchImgConcertError(this, it, clearIfOne) }
                .collectLatest { searchImgConcertSuccess(it, clearIfOne) }
        }
        launch {
            pinterestAPI.searchImages("$name photoshoot")
                .catch { searchImgPhotoshootError(this, it, clearIfOne) }
                .collectLatest { searchImgPhotoshootSuccess(it, clearIfOne) }
        }
        launch {
            pinterestAPI.searchImages("$name aesthetic")
                .catch { searchImgAestheticError(this, it, clearIfOne) }
                .collectLatest { searchImgAestheticSuccess(it, clearIfOne) }
        }
    }

    fun artistsDesc(artist: LastFMArtist) = viewModelScope.launch {
        lastFMImpl.artistsDescription(artist)
            .onStart { artistsDescLoading(this) }
            .catch { artistsDescError(this, it) }
            .collectLatest { artistsDescSuccess(it) }
    }

    fun artistsEvents(artist: LastFMArtist) = viewModelScope.launch {
        // A null name searches with an empty string instead of stopping as searchImg does. No
        // Loading is set, so the section keeps its previous value until the result or error
        // arrives.
        songKick.artistsEvents(artist.name ?: "")
            .catch { artistsEvents = DataResponse.Error(it) }
            .collectLatest { artistsEvents = DataResponse.Success(it) }
    }

    /**
     * Each call launches a new job without cancelling earlier ones, so with overlapping calls the
     * one that finishes last decides what artistsTopSongs shows.
     */
    fun topSongs(artist: LastFMArtist) = viewModelScope.launch {
        lastFMImpl.artistsTopSongs(artist)
            .onStart { topSongsStart(this@ArtistsViewModel) }
            .catch { topSongsCatch(this@ArtistsViewModel, it) }
            .collectLatest { topSongsCollect(it) }
    }

    /**
     * Adds the photos of each artist named (as the playing song credits them) to artistsImages.
     */
    fun searchUsers(names: List<String>) = viewModelScope.launch {
        // Names are trimmed and blank ones dropped, so [" A ", "", "B"] looks up "A" then "B".
        // Each lookup runs to completion before the next starts, because collectLatest suspends
        // until its flow ends; a failure is handed to searchUsersCatch.
        names.map { it.trim() }.filter { it.isNotEmpty() }.forEach { name ->
            lastFMImpl.artistsUsername(name)
                .onStart { searchUsersStart() }
                .catch { searchUsersCatch(it) }
                .collectLatest { searchUsersCollect(it) }
        }
    }

    /**
     * Plays a song of the artist, picked at random among theirs; the spinner shows meanwhile.
     */
    fun startArtistsRadioPlaylist(name: String) = viewModelScope.launch {
        // Picks one song from the returned list, each equally likely. random() on an empty list
        // throws NoSuchElementException; because that happens upstream of catch, it reaches
        // radioPlaylistCatch like any other failure.
        youtubeAPI.allSongsSearch(name)
            .map { it.random() }
            .onStart { radioPlaylistStart(this@ArtistsViewModel) }
            .catch { radioPlaylistCatch(this@ArtistsViewModel, it) }
            .collectLatest { radioPlaylistCollect(it) }
    }
}
