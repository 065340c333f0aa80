/*
 * Shows the feed screen from the view model's two flows. With no pinned artists it shows only a
 * centered message. Otherwise it shows a single-column list built on a 12-column grid: a title, a
 * gap, the pinned-artist swiper, a name header, a no-feeds notice or one row per feed, and bottom
 * space. On first composition it requests the feeds, starts the artists-info work and logs an open
 * event.
 */
package com.zenmevo.zene.presenter.ui.home.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.DarkGreyColor
import com.zenmevo.zene.presenter.ui.TextBold
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.service.workmanager.ArtistsInfoWorkManager
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.viewmodel.RoomDbViewModel

@Composable
fun ArtistsFeedView() {
    val model: RoomDbViewModel = hiltViewModel()
    // Both flows start from an empty list, so until the pinned-artist flow emits, the screen shows
    // the no-pinned-artists message.
    val pinnedArtists = model.pinnedArtists.collectAsState(listOf())
    val artistsFeeds = model.artistsFeeds.collectAsState(listOf())

    if (pinnedArtists.value.isEmpty()) Box(
        Modifier
            .fillMaxSize()
            .background(DarkGreyColor), contentAlignment = Alignment.TopStart
    ) {
        TextSemiBold(
            stringResource(R.string.no_pinned_artists_yet),
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(10.dp),
            center = true
        )
    }
    // every item spans all 12 columns of the grid
    else LazyVerticalGrid(columns = GridCells.Fixed(12),
        modifier = Modifier
            .fillMaxSize()
            .background(DarkGreyColor)) {
        item(span = {
            GridItemSpan(12)
        }) {
            FeedText()
        }

        item(span = {
            GridItemSpan(12)
        }) {
            Spacer(Modifier.height(20.dp))
        }

        item(span = {
            GridItemSpan(12)
        }) {
            SwipeArtistView(pinnedArtists.value)
        }
        item(span = {
            GridItemSpan(12)
        }) {
            FeedArtistName()
        }

        // This notice and the rows below never both appear, because an empty feed list gives the
        // rows call nothing to add.
        if (artistsFeeds.value.isEmpty()) item(span = {
            GridItemSpan(12)
        }) {
            NoFeedsToday()
        }

        // Each row is keyed by the feed id, and a null id becomes the key 0.
        itemsIndexed(
            artistsFeeds.value,
            key = { _, f -> f.id ?: 0 },
            span = { _, _ -> GridItemSpan(12) }) { _, item ->
            ArtistsFeedItem(item)
        }

        item(span = {
            GridItemSpan(12)
        }) {
            // Adds SETTINGS_HEIGHT of bottom padding so the last feed row can scroll up past that
            // height.
            Spacer(Modifier.padding(bottom = SETTINGS_HEIGHT))
        }
    }

    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.artistsFeeds()
        ArtistsInfoWorkManager.startArtistsInfoWorkManager()
        FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.OPEN_FEED)
    }
}

/**
 * Shows the large bold feed title, padded from the start and top.
 */
@Composable
fun FeedText() {
    TextBold(
        stringResource(R.string.feed),
        Modifier
            .padding(start = 15.dp, top = 55.dp)
            .fillMaxWidth(),
        fontSize = 45
    )
}
