/*
 * Shows a full-screen playlist or album page in a 12-column grid: a back-arrow row, a header, then
 * song cards, all chosen by the state held in homeViewModel.albumPlaylistData. Once the page
 * enters composition, a launched effect either closes it when no id was given, or logs a view
 * event, shows an interstitial ad and calls homeViewModel.playlistsData(id). The system back
 * button and the arrow both call close.
 */
package com.zenmevo.zene.ui.playlists

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.ui.playlists.view.LoadingAlbumTopView
import com.zenmevo.zene.ui.playlists.view.PlaylistAlbumTopView
import com.zenmevo.zene.ui.theme.darkCharcoal
import com.zenmevo.zene.ui.view.ImageIcon
import com.zenmevo.zene.ui.view.SongDynamicCards
import com.zenmevo.zene.ui.view.isScreenBig
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.ShowAdsOnAppOpen
import com.zenmevo.zene.viewmodel.HomeViewModel
import com.zenmevo.zene.viewmodel.ZeneViewModel

@Composable
fun PlaylistsView(id: String?, close: () -> Unit) {
    val homeViewModel = hiltViewModel<HomeViewModel>()
    val zeneViewModel = hiltViewModel<ZeneViewModel>()
    val screenBig = isScreenBig()
    // The cast throws if the composition is not hosted directly by an Activity context, so this
    // view must stay inside one.
    val activity = LocalContext.current as Activity

    LazyVerticalGrid(modifier = Modifier
        .fillMaxSize()
        .background(darkCharcoal), columns = GridCells.Fixed(12)) {
        // The fixed keys 1, 2, 4 and 1000 must stay distinct, since a lazy grid rejects duplicate
        // keys.
        item(key = 1, span = { GridItemSpan(12) }) {
            Row(
                modifier = Modifier.padding(start = 8.dp, end = 0.dp, top = 50.dp, bottom = 25.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                ImageIcon(drawable = R.drawable.ic_arrow_left, onClick = { close() })

                Spacer(Modifier.weight(1f))

            }
        }


        item(key = 2, span = { GridItemSpan(12) }) {
            // Empty and Error leave the header slot blank, and Loading shows a placeholder header.
            when (val state = homeViewModel.albumPlaylistData) {
                APIResponse.Empty -> {}
                is APIResponse.Error -> {}
                APIResponse.Loading -> {
                    LoadingAlbumTopView()
                }

                is APIResponse.Success -> {
                    PlaylistAlbumTopView(
                        state.data.info,
                        viewModel = zeneViewModel,
                        state.data.isAdded,
                    ) {

                    }
                }
            }
        }

        // This second branch sits outside any item because it adds a variable number of grid
        // items, and the spacer and songs appear only after a Success.
        when (val state = homeViewModel.albumPlaylistData) {
            APIResponse.Empty -> {}
            is APIResponse.Error -> {}
            APIResponse.Loading -> {}
            is APIResponse.Success -> {
                item(key = 4, span = { GridItemSpan(12) }) {
                    Spacer(modifier = Modifier.padding(vertical = 16.dp))
                }
                items(state.data.songs, span = {
                    GridItemSpan(if (screenBig) 4 else 6)
                }) { SongDynamicCards(it, state.data.songs) }
            }
        }

        item(key = 1000, span = { GridItemSpan(12) }) { Spacer(modifier = Modifier.height(60.dp)) }
    }

    // Keyed on Unit, the effect runs once per entry into composition, so a later change of id does
    // not reload the data.
    LaunchedEffect(Unit) {
        if (id == null) close()
        else {
            FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.ALBUM_PLAYLIST_VIEW)
            ShowAdsOnAppOpen(activity).interstitialAds()
            homeViewModel.playlistsData(id)
        }
    }

    BackHandler { close() }
}
