/*
 * Shows a user playlist's songs in a full-width list built on a 12-column grid, with a header, an
 * action row, one row per song and a footer. UserPlaylistsView gets both view models from Hilt and
 * reads the song list from homeViewModel.userPlaylistsSong. On first composition it closes if the
 * id is null; otherwise it logs an event, shows an interstitial ad and loads the playlist and its
 * first page of songs. Each row in PlaylistFullGridSongs keeps its own dialog flags. A confirmed
 * removal drops the song from HomeViewModel's list and, when both ids exist, asks ZeneViewModel to
 * remove it from the playlist.
 */
package com.zenmevo.zene.ui.playlists

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.ui.theme.darkCharcoal
import com.zenmevo.zene.ui.view.AlertDialogView
import com.zenmevo.zene.ui.view.DialogSheetInfos
import com.zenmevo.zene.ui.view.ImageIcon
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.ui.view.bouncingClickable
import com.zenmevo.zene.ui.view.imgBuilder
import com.zenmevo.zene.ui.view.openSpecificIntent
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.ShowAdsOnAppOpen
import com.zenmevo.zene.viewmodel.HomeViewModel
import com.zenmevo.zene.viewmodel.ZeneViewModel

@Composable
fun UserPlaylistsView(id: String?, close: () -> Unit) {
    val zeneViewModel: ZeneViewModel = hiltViewModel()
    val homeViewModel: HomeViewModel = hiltViewModel()
    // The composition must be hosted by an Activity, because the ad helper needs one; the cast
    // throws for any other context.
    val activity = LocalContext.current as Activity
    // The page counter is shared with the footer, which can advance it; it starts at 0.
    val page = remember { mutableIntStateOf(0) }

    // Every item spans all 12 columns, so the grid lays out as a single column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(12),
        modifier = Modifier
            .fillMaxSize()
            .background(darkCharcoal),
    ) {
        // The header, actions and footer have fixed keys 1, 2 and 3.
        item(key = 1, span = { GridItemSpan(12) }) {
            UserPlaylistsHeader(close)
        }

        item(key = 2, span = { GridItemSpan(12) }) {
            UserPlaylistsActions(homeViewModel, zeneViewModel, close)
        }

        // Song items get no key, so the grid identifies them by position.
        items(homeViewModel.userPlaylistsSong, span = { GridItemSpan(12) }) {
            PlaylistFullGridSongs(it, homeViewModel, zeneViewModel, id)
        }

        item(key = 3, span = { GridItemSpan(12) }) {
            UserPlaylistsFooter(homeViewModel, id, page)
        }
    }


    // Keyed on Unit, so this runs once when the view enters composition and does not run again on
    // recomposition or when id changes.
    LaunchedEffect(Unit) {
        if (id == null) {
            close()
        } else {
            FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.STARTED_CREATING_USER_PLAYLISTS_VIEW)
            // Resetting the counter before the first fetch makes the song request ask for page 0.
            page.intValue = 0
            ShowAdsOnAppOpen(activity).interstitialAds()
            homeViewModel.userPlaylists(id)
            homeViewModel.userPlaylistsSongs(id, page.intValue)
        }
    }
}

@Composable
fun PlaylistFullGridSongs(
    m: ZeneMusicDataItems,
    homeViewModel: HomeViewModel,
    zeneViewModel: ZeneViewModel,
    id: String?,
) {
    // Per-row flags: loadDialog shows the info sheet and removeFromPlaylists shows the remove
    // confirmation.
    val loadDialog = remember { mutableStateOf(false) }
    val removeFromPlaylists = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .padding(horizontal = 5.dp, vertical = 10.dp)
            .fillMaxWidth()
            .bouncingClickable {
                // a plain click plays the song, a long press opens the info sheet
                if (it) openSpecificIntent(m, listOf(m))
                else loadDialog.value = true
            }, horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = imgBuilder(m.thumbnail),
            m.name,
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color.DarkGray),
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 9.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null name or artist is shown as empty text, not the text "null".
            TextPoppins(m.name ?: "", false, fontSize = 16)
            Spacer(modifier = Modifier.height(4.dp))
            TextPoppins(m.artists ?: "", false, fontSize = 13)
        }

        ImageIcon(
            R.drawable.ic_remove_circle, 19,
        ) {
            removeFromPlaylists.value = true
        }

    }

    if (loadDialog.value) DialogSheetInfos(m) { loadDialog.value = false }
    if (removeFromPlaylists.value) {
        AlertDialogView(
            R.string.are_you_sure_want_to_remove,
            R.string.are_you_sure_want_to_remove_song_desc,
            R.string.remove
        ) {
            // The dialog closes on every answer; only a confirmed answer (true) removes the song.
            removeFromPlaylists.value = false
            if (it) {
                // The song is removed from the on-screen list even when an id is null. The
                // playlist call below runs only when both the playlist id and song id are present.
                homeViewModel.removePlaylistsSongs(m.id)
                if (id != null && m.id != null)
                    zeneViewModel.addRemoveSongFromPlaylists(id, m.id, false)
            }
        }
    }
}
