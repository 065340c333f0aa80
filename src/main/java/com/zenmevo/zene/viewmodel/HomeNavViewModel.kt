package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.domain.HomeNavigation
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.domain.remoteconfig.RemoteConfigPresentAppDownloadResponse
import com.zenmevo.zene.utils.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Which screen and which overlays are open. Screens assign the plain vars (homeNav, artists,
 * album, songDetailsDialog) or call their setX funs, and read the same state under the
 * homeNavV / selectedX names; an empty string or null means the overlay is closed. The vars'
 * JVM setters are renamed, because setX is already the fun of the same job.
 */
@HiltViewModel
class HomeNavViewModel @Inject constructor(private val remoteConfig: RemoteConfigInterface) :
    ViewModel() {

    @set:JvmName("assignHomeNav")
    var homeNav by mutableStateOf(HomeNavigation.HOME)
    val homeNavV get() = homeNav
    fun setHomeNav(nav: HomeNavigation) {
        homeNav = nav
    }

    @set:JvmName("assignArtists")
    var artists by mutableStateOf("")
    val selectedArtists get() = artists
    fun setArtists(name: String) {
        artists = name
    }

    @set:JvmName("assignAlbum")
    var album by mutableStateOf("")
    val selectedAlbum get() = album
    fun setAlbum(id: String) {
        album = id
    }

    @set:JvmName("assignSongDetailsDialog")
    var songDetailsDialog by mutableStateOf<MusicData?>(null)
    val songDetailDialog get() = songDetailsDialog
    fun setSongDetailsDialog(data: MusicData?) {
        songDetailsDialog = data
    }

    var selectedMood by mutableStateOf<String?>(null)
        private set

    fun setTheMood(mood: String?) {
        selectedMood = mood
    }

    val selectMyMusicPlaylists = mutableStateOf<SavedPlaylistEntity?>(null)
    fun setSelectMyMusicPlaylists(playlist: SavedPlaylistEntity?) {
        selectMyMusicPlaylists.value = playlist
    }

    var setImageAsWallpaper by mutableStateOf("")
        private set

    fun setImageAsWallpaper(image: String) {
        setImageAsWallpaper = image
    }

    // The shared links opened in the app, read by IntentsDialogView.
    val songShareDialog = mutableStateOf<String?>(null)
    val radioShareDialog = mutableStateOf<String?>(null)
    val songPartyDialog = mutableStateOf<String?>(null)
    fun setSongShareDialog(url: String?) {
        songShareDialog.value = url
    }

    fun setRadioShareDialog(url: String?) {
        radioShareDialog.value = url
    }

    fun setSongPartyDialog(url: String?) {
        songPartyDialog.value = url
    }

    // The radio whose details sheet is open.
    var radioTemp by mutableStateOf<OnlineRadioResponseItem?>(null)

    val homeScrollPosition = mutableIntStateOf(0)

    private var online by mutableStateOf(Utils.isInternetAvailable())
    fun isOnline() = online
    fun checkAndSetOnlineStatus() {
        online = Utils.isInternetAvailable()
    }

    val downloadsAppLists = mutableStateOf<RemoteConfigPresentAppDownloadResponse?>(null)
    fun getAppDownloadResponse() {
        viewModelScope.launch {
            downloadsAppLists.value = remoteConfig.appDownloadLists()
        }
    }
}
