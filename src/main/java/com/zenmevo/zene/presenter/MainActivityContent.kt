/*
 * Builds the app's main screen from the activity's navigation view model: a base screen picked by
 * homeNavV, overlays for selected artists, album, mood, song detail and wallpaper, and a bottom
 * bar. Flows from DataStorageManager decide when the splash screen and the player slide-up panel
 * show. Side effects register a network callback for as long as this content is composed, hide the
 * keyboard when navigation changes, and ask for the notification permission after the splash
 * closes. Back presses go to handleBackPress in a coroutine.
 */
package com.zenmevo.zene.presenter

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.HomeNavigation
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.ui.dialog.IntentsDialogView
import com.zenmevo.zene.presenter.ui.dialog.RatingDialogView
import com.zenmevo.zene.presenter.ui.home.feed.ArtistsFeedView
import com.zenmevo.zene.presenter.ui.home.online.radio.OnlineRadioViewAllView
import com.zenmevo.zene.presenter.ui.home.views.AppUpdateView
import com.zenmevo.zene.presenter.ui.home.views.BottomNavBar
import com.zenmevo.zene.presenter.ui.home.views.HomeOfflineView
import com.zenmevo.zene.presenter.ui.home.views.HomeView
import com.zenmevo.zene.presenter.ui.home.views.MyMusicView
import com.zenmevo.zene.presenter.ui.home.views.SearchView
import com.zenmevo.zene.presenter.ui.home.views.SettingsView
import com.zenmevo.zene.presenter.ui.splash.MainSplashView
import com.zenmevo.zene.service.player.utils.Utils
import kotlinx.coroutines.launch

internal class MainActivityContent(
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        // The context must be an Activity for this cast to succeed; handleBackPress receives it.
        val activity = context as Activity
        val keyboardController = LocalSoftwareKeyboardController.current
        // Starts null, so the splash stays hidden until the datastore emits its first value.
        val isSplashShowing = DataStorageManager.doShowSplashScreen.collectAsState(null)
        // Starts as null, so the player panel stays hidden until the datastore emits data whose
        // show flag is true.
        val currentMusicPlayerData = DataStorageManager.musicPlayerData.collectAsState(null)
        val coroutine = rememberCoroutineScope()

        // Starts as false on the first frame; the first LaunchedEffect sets it to true, so the
        // bottom bar appears only after the first composition.
        val homeBottomBarShow = remember { mutableStateOf(false) }

        // Read here because stringResource is composable and cannot be called inside the
        // permission result callback.
        val notificationPermText = stringResource(R.string.need_notification_p)
        // If the user refuses, the callback sends them to the settings screen with the message
        // read above.
        val notificationPermState = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                if (!isGranted) Utils.openSettingsPermission(notificationPermText)
            }
        )

        // A Box draws its children in order, so each overlay declared below sits on top of the
        // base screen, and the bottom bar sits on top of everything.
        Box(
            Modifier
                .fillMaxSize()
                .background(darkGreyColor)
        ) {
            when (mainActivity.navViewModel.homeNavV) {
                HomeNavigation.HOME -> if (mainActivity.navViewModel.isOnline()) HomeView()
                else HomeOfflineView()

                HomeNavigation.ALL_RADIO -> OnlineRadioViewAllView()
                HomeNavigation.FEED -> ArtistsFeedView()
                HomeNavigation.SEARCH -> SearchView()
                HomeNavigation.MY_MUSIC -> MyMusicView()
                HomeNavigation.SETTINGS -> SettingsView(mainActivity.player, mainActivity.alarmManagerToPlaySong)
            }

            AnimatedVisibility(mainActivity.navViewModel.selectedArtists.isNotEmpty()) {
                ArtistsSelectedContent(mainActivity)
            }

            // The album overlay opens only when selectedAlbum is longer than three characters:
            // "abcd" opens it, but "abc" does not.
            AnimatedVisibility(mainActivity.navViewModel.selectedAlbum.length > 3) {
                PlaylistSelectedContent()
            }

            AnimatedVisibility(mainActivity.navViewModel.selectedMood != null) {
                MoodsSelectedContent()
            }

            if (homeBottomBarShow.value) {
                BottomNavBar(Modifier.align(Alignment.BottomCenter), mainActivity.player)
            }
        }

        AnimatedVisibility(
            visible = currentMusicPlayerData.value?.show == true,
            modifier = Modifier,
            enter = slideInVertically { height -> height / 2 },
            exit = slideOutVertically { height -> height / 2 },
        ) {
            SongDetailSlideContent(mainActivity)
        }

        AnimatedVisibility(mainActivity.navViewModel.songDetailDialog != null) {
            SongDetailDialogContent(mainActivity)
        }

        AnimatedVisibility(mainActivity.navViewModel.setImageAsWallpaper.isNotEmpty()) {
            WallpaperContent(mainActivity)
        }

        AppUpdateView()
        IntentsDialogView()
        RatingDialogView()

        // Only true shows the splash; both null (not loaded yet) and false hide it.
        if (isSplashShowing.value == true) {
            MainSplashView()
        }

        // Catches every system back press while this is composed and runs handleBackPress in the
        // remembered scope, which is cancelled when this content leaves composition.
        BackHandler {
            coroutine.launch {
                handleBackPress(mainActivity, activity)
            }
        }

        // Keyed on Unit, so the callback is registered once on entering composition and
        // unregistered on dispose; a failed registration is only logged, and onDispose still tries
        // to unregister.
        DisposableEffect(Unit) {
            try {
                mainActivity.connectivityManager.registerDefaultNetworkCallback(mainActivity.networkChangeListener)
            } catch (ex: Exception) {
                com.zenmevo.zene.utils.Utils.printStack(ex)
            }

            onDispose {
                mainActivity.connectivityManager.unregisterNetworkCallback(
                    mainActivity.networkChangeListener
                )
            }
        }

        // Runs once, after the first composition.
        LaunchedEffect(Unit) {
            keyboardController?.hide()
            homeBottomBarShow.value = true
        }

        // Restarts each time homeNavV changes and cancels any run that is still in progress.
        LaunchedEffect(mainActivity.navViewModel.homeNavV) {
            hideKeyboardAfterDelay(keyboardController, homeBottomBarShow)
        }

        // Ask for the notification permission once the splash screen is gone
        LaunchedEffect(isSplashShowing.value) {
            // Checking for false skips the first null value, so the request waits until the
            // datastore reports that the splash is over; below API 33 (TIRAMISU) no runtime
            // request is made.
            if (isSplashShowing.value == false && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermState.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
