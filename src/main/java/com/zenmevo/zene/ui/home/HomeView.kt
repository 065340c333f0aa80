/*
 * Builds the home screen as a 12-column lazy grid whose sections appear in three timed stages, and
 * asks logged-in users about notifications. HomeView holds three remembered flags; a
 * LaunchedEffect that runs once initialises the view model, starts the notification check, then
 * sets the flags one by one, and each change recomposes the grid with more rows. Sections fed by
 * view model responses show placeholders while Loading, nothing on Empty or Error, and rows on
 * Success. The notification check runs in its own coroutine on the Main dispatcher and waits 3
 * seconds before reading stored user info.
 */
package com.zenmevo.zene.ui.home

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.app.NotificationManagerCompat
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.db.DataStoreManager
import com.zenmevo.zene.data.db.model.UserInfoData
import com.zenmevo.zene.di.BaseApp
import com.zenmevo.zene.ui.theme.darkCharcoal
import com.zenmevo.zene.ui.view.isScreenBig
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.HomeViewModel
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@Composable
fun HomeView(
    notificationPermission: ManagedActivityResultLauncher<String, Boolean>,
    homeViewModel: HomeViewModel,
    isNotificationOff: () -> Unit,
) {
    val isBigScreen = isScreenBig()
    // These flags are remembered, so they survive recomposition, and the code only ever sets them
    // from false to true.
    var loadFirstUI by remember { mutableStateOf(false) }
    var loadSecondUI by remember { mutableStateOf(false) }
    var loadThirdUI by remember { mutableStateOf(false) }

    // Twelve columns let each full-width row span 12, while song cells span 4 (three per row) or 6
    // (two per row).
    LazyVerticalGrid(
        columns = GridCells.Fixed(12),
        modifier = Modifier
            .fillMaxSize()
            .background(color = darkCharcoal),
    ) {
        // Each row has a fixed integer key, so the rows above the staged blocks keep their
        // identity when later stages are inserted below them.
        item(1, span = { GridItemSpan(12) }) { HomeSearchHintItem() }
        item(2001, span = { GridItemSpan(12) }) { HomeTrendingPlaylistItem(homeViewModel) }

        item(2, span = { GridItemSpan(12) }) { HomeRecommendedPlaylistItem(homeViewModel) }

        item(3, span = { GridItemSpan(12) }) { HomeSpaceItem() }
        item(4, span = { GridItemSpan(12) }) { HomeRecentlyPlayedListItem(homeViewModel) }

        if (loadFirstUI) {
            item(5, span = { GridItemSpan(12) }) { HomeSpaceItem() }
            item(6, span = { GridItemSpan(12) }) { HomeSongsListItem(homeViewModel) }

            item(7, span = { GridItemSpan(12) }) { HomeNewAlbumReleaseItem2End() }
            item(8, span = { GridItemSpan(12) }) { HomeNewReleasesAlbumsItem(homeViewModel) }

            item(9, span = { GridItemSpan(12) }) { HomeNewAlbumReleaseItem1Start() }
            item(10, span = { GridItemSpan(12) }) { homeViewNewTrendingMusicItem(homeViewModel) }

            item(11, span = { GridItemSpan(12) }) { HomeNewSongsReleaseItem2End() }
            item(12, span = { GridItemSpan(12) }) { homeViewNewReleasesSongItem(homeViewModel) }
        }

        if (loadSecondUI) {
            item(20, span = { GridItemSpan(12) }) { HomeNewSongsReleaseItem1Start() }
            item(21, span = { GridItemSpan(12) }) { HomeNewReleasesSongItem(homeViewModel) }

            item(22, span = { GridItemSpan(12) }) { HomeSpaceItem() }
            item(23, span = { GridItemSpan(12) }) { HomeSuggestedArtistsItem1Start() }
            item(24, span = { GridItemSpan(12) }) { HomeSuggestedArtistsItem(homeViewModel) }

            item(15, span = { GridItemSpan(12) }) { HomeSuggestedArtistsItem2End() }
            when (val d = homeViewModel.favArtistsLists) {
                // Empty and Error add no rows, so only the section header at key 15 shows.
                APIResponse.Empty, is APIResponse.Error -> Unit
                APIResponse.Loading -> {
                    items(5, key = { "fav_artists_loading_$it" }, span = { GridItemSpan(12) }) {
                        HomeFavoriteArtistsItemListPlaceholder()
                    }
                }

                is APIResponse.Success -> {
                    items(
                        d.data,
                        key = { it.artists.id ?: UUID.randomUUID() },
                        span = { GridItemSpan(12) }) {
                        homeViewArtistItem(d.data)
                    }
                }
            }
        }

        if (loadThirdUI) {
            item(17, span = { GridItemSpan(12) }) { HomeForSongsItem1Start() }
            when (val d = homeViewModel.suggestedSongsForYou) {
                APIResponse.Empty, is APIResponse.Error -> Unit
                APIResponse.Loading -> {
                    // While Loading, a header (key 19) and 26 placeholder rows stand in for the
                    // song grid.
                    item(span = { GridItemSpan(12) }, key = 19) { HomeForSongsItem2LoadingEnd() }
                    items(
                        26, key = { UUID.randomUUID() }, span = { GridItemSpan(12) }) {
                        HomeForYouSongsPlaceholder()
                    }
                }

                is APIResponse.Success -> {
                    // An empty Success list adds neither the header nor any song cells, so only
                    // the title at key 17 remains.
                    if (d.data.isNotEmpty()) {
                        item(span = { GridItemSpan(12) }, key = 27) { HomeForSongsItem2End() }
                        items(
                            d.data,
                            span = { GridItemSpan(if (isBigScreen) 4 else 6) }) {
                            homeViewSongItem(d.data, d)
                        }
                    }
                }

            }
        }

        // This trailing row shows until all three stages are loaded and is dropped once
        // loadThirdUI turns true.
        if (!loadFirstUI || !loadSecondUI || !loadThirdUI) {
            item(900, span = { GridItemSpan(12) }) { HomeForSongsItem1Start() }
        }
        item(1000, span = { GridItemSpan(12) }) { HomeSpaceItem() }
    }

    // Reveal the home sections in stages instead of all at once.
    LaunchedEffect(Unit) {
        // The Unit key runs this block once per composition. The permission check returns a Job at
        // once, so the delays below do not wait for it.
        homeViewModel.init()
        checkNotificationPermissionAndAsk(notificationPermission, isNotificationOff)
        // After init returns, stage one appears at 5 seconds, stage two at 9 and stage three at
        // 13.
        delay(5.seconds)
        loadFirstUI = true
        delay(4.seconds)
        loadSecondUI = true
        delay(4.seconds)
        loadThirdUI = true
    }
}


/**
 * The coroutine uses a new scope that is not tied to composition, so it keeps running after
 * HomeView leaves the screen; the returned Job is the only handle to cancel it.
 */
fun checkNotificationPermissionAndAsk(
    permission: ManagedActivityResultLauncher<String, Boolean>,
    isNotificationOff: () -> Unit
) = CoroutineScope(Dispatchers.Main).launch {
    delay(3.seconds)
    var info: UserInfoData? = null
    try {
        // This takes only the first stored value. An empty flow gives null, and a read error is
        // printed and ends the check.
        info = DataStoreManager.userInfoDB.firstOrNull()
    } catch (e: Exception) {
        e.printStackTrace()
        return@launch
    }

    try {
        // Missing user info or a logged-out user means no prompt at all.
        if (info?.isLoggedIn != true) return@launch
        // When notifications are turned off for the whole app, the caller's callback runs instead
        // of a permission request.
        if (!NotificationManagerCompat.from(BaseApp.context).areNotificationsEnabled()) {
            isNotificationOff()
            return@launch
        }
        // The POST_NOTIFICATIONS runtime permission exists only from Android 13 (Tiramisu), so
        // older versions stop here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return@launch
        if (Utils.isPermissionDisabled(Manifest.permission.POST_NOTIFICATIONS)) {
            // The grant result arrives in the launcher's own callback, not here.
            permission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    } catch (e: Exception) {
        // Any failure in these steps is printed and swallowed, so the screen is unaffected.
        e.printStackTrace()
    }
}
