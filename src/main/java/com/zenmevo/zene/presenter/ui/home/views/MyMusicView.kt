/*
 * Builds the My Music home screen as a 12-column lazy grid of full-width sections and half-width
 * import cards, backed by two Hilt view models. Three remembered flags link each import card to
 * its login dialog: the card gets the flag, and the dialog is shown while it is true and clears it
 * when dismissed. Stored user auth data is read synchronously as the initial value, then collected
 * as state for the header. A selected-playlist overlay follows the nav view model's selection, and
 * a one-time effect loads data and logs the screen open.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.ui.home.mymusic.AppleMusicLoginDialog
import com.zenmevo.zene.presenter.ui.home.mymusic.SpotifyLoginDialog
import com.zenmevo.zene.presenter.ui.home.mymusic.YoutubeMusicLoginDialog
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.MyMusicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@Composable
fun MyMusicView(
) {

    val myMusic = hiltViewModel<MyMusicViewModel>()
    val homeNavViewModel = hiltViewModel<HomeNavViewModel>()

    // Each flag is handed to one import card, which can set it, and is read below to decide
    // whether the matching login dialog is composed.
    val spotifyLoginDialog = remember { mutableStateOf(false) }
    val youtubeMusicLoginDialog = remember { mutableStateOf(false) }
    val appleMusicLoginDialog = remember { mutableStateOf(false) }

    // The stored auth data is read once up front so the first frame already has a value.
    val userAuthDelegate = DataStorageSettingsManager.userAuthData.collectAsState(
        initial = runBlocking(context = Dispatchers.IO) {
            // runBlocking holds the calling thread until first() returns the first stored value,
            // so collectAsState starts from real data rather than a placeholder.
            DataStorageSettingsManager.userAuthData.first()
        }
    )

    // With Fixed(12) columns a span of 12 fills a row and a span of 6 takes half of one.
    LazyVerticalGrid(
        columns = GridCells.Fixed(12), modifier = Modifier
            .fillMaxSize()
            .background(color = darkGreyColor)
    ) {

        // Keys give each grid item a stable identity and must stay unique; the bottom spacer uses
        // 100 so it stays apart from the numbered run 1 to 17.
        item(key = 1, span = { GridItemSpan(12) }) {
            UserAuthHeader(userAuthDelegate)
        }

        item(key = 2, span = { GridItemSpan(12) }) {
            MyMusicLinkedToBrowser()
        }

        item(key = 3, span = { GridItemSpan(12) }) {
            MyMusicPlaylists(myMusic)
        }

        item(key = 4, span = { GridItemSpan(12) }) {
            MyMusicRecent(myMusic, homeNavViewModel)
        }

        item(key = 5, span = { GridItemSpan(12) }) {
            MyMusicFavourites(myMusic)
        }

        item(key = 6, span = { GridItemSpan(12) }) {
            MyMusicArtists(myMusic)
        }

        item(key = 7, span = { GridItemSpan(12) }) {
            MyMusicAlbums(myMusic)
        }

        item(key = 8, span = { GridItemSpan(12) }) {
            MyMusicSpacerAboveAds()
        }

        item(key = 9, span = { GridItemSpan(12) }) {
            MyMusicAdsAfterAlbums()
        }

        item(key = 10, span = { GridItemSpan(12) }) {
            MyMusicSpacerBelowAds()
        }

        // Spotify (6) and YouTube (6) fill one row, 6 + 6 = 12; the Apple card then starts the
        // next row alone, and the full-width ads item after it begins a new row.
        item(key = 11, span = { GridItemSpan(6) }) {
            SpotifyImportCard(spotifyLoginDialog)
        }

        item(key = 12, span = { GridItemSpan(6) }) {
            YoutubeImportCard(youtubeMusicLoginDialog)
        }

        item(key = 13, span = { GridItemSpan(6) }) {
            AppleImportCard(appleMusicLoginDialog)
        }

        item(key = 14, span = { GridItemSpan(12) }) {
            MyMusicAdsAfterImports()
        }

        item(key = 15, span = { GridItemSpan(12) }) {
            MyMusicGroupParty()
        }

        item(key = 16, span = { GridItemSpan(12) }) {
            MyMusicFollowUs()
        }

        item(key = 17, span = { GridItemSpan(12) }) {
            MyMusicFooter(homeNavViewModel)
        }

        item(key = 100, span = { GridItemSpan(12) }) {
            MyMusicBottomSpacer()
        }
    }

    // Reading .value recomposes this when the selection changes, animating the overlay in when it
    // becomes non-null and out when it returns to null.
    AnimatedVisibility(visible = homeNavViewModel.selectMyMusicPlaylists.value != null) {
        MyMusicSelectedPlaylist()
    }

    // Resetting the flag in the dismiss lambda removes the dialog from composition on the next
    // recomposition.
    if (spotifyLoginDialog.value) {
        SpotifyLoginDialog {
            spotifyLoginDialog.value = false
        }
    }

    if (youtubeMusicLoginDialog.value) {
        YoutubeMusicLoginDialog {
            youtubeMusicLoginDialog.value = false
        }
    }

    if (appleMusicLoginDialog.value) {
        AppleMusicLoginDialog {
            appleMusicLoginDialog.value = false
        }
    }

    // The Unit key runs this block once when MyMusicView enters composition, not on each
    // recomposition; it runs again only if the screen leaves composition and returns.
    LaunchedEffect(Unit) {
        myMusic.init()
        FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.OPEN_MY_MUSIC)
        homeNavViewModel.getAppDownloadResponse()
    }
}
