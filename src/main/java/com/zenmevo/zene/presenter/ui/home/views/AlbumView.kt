/*
 * Shows an album as a scrolling screen with a back arrow. A lazy grid stacks spacers, two header
 * views and one row per song from PlaylistAlbumViewModel. Each song row stores that song in
 * HomeNavViewModel for the details dialog, or hands the whole song list and the row's position to
 * Utils.addAllPlayer. When HomeNavViewModel.selectedAlbum changes to a non-empty value, the effect
 * loads that album, scrolls back to the top and logs an event. The back arrow clears
 * HomeNavViewModel.album.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.home.albums.AlbumsSongsItems
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel

@Composable
fun AlbumView() {
    val playlistAlbum: PlaylistAlbumViewModel = hiltViewModel()
    val homeNav: HomeNavViewModel = hiltViewModel()
    // The grid state is remembered across recompositions, so the effect below can reset the scroll
    // position when the album changes.
    val state = rememberLazyGridState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(darkGreyColor), contentAlignment = Alignment.TopStart
    ) {
        // Every item spans all 12 columns, so the grid lays out as a single column.
        LazyVerticalGrid(columns = GridCells.Fixed(12), modifier = Modifier.fillMaxSize(), state = state) {
            item(span = { GridItemSpan(12) }) {
                Spacer(Modifier.height(55.dp))
            }
            item(span = { GridItemSpan(12) }) {
                AlbumsArtistsTopPartView()
            }
            item(span = { GridItemSpan(12) }) {
                AlbumsTopPartView()
            }
            item(span = { GridItemSpan(12) }) {
                Spacer(Modifier.height(7.dp))
            }
            // Each row builds two callbacks: the first stores this song as the details-dialog
            // song, and the second queues the full list.
            itemsIndexed(
                playlistAlbum.playlistSongsItem,
                span = { _, _ -> GridItemSpan(12) }) { index, data ->
                AlbumsSongsItems(
                    data,
                    {
                        homeNav.songDetailsDialog = data
                    },
                    {
                        // The full list plus this row's index is passed, so tapping the third row
                        // sends index 2 with every song.
                        Utils.addAllPlayer(
                            playlistAlbum.playlistSongsItem.toTypedArray(),
                            index
                        )
                    }
                )
            }
            item(span = { GridItemSpan(12) }) {
                Spacer(Modifier.height(125.dp))
            }
        }
    }

    // The Column is emitted after the Box as its sibling, so it is not part of the grid's
    // scrolling content.
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(19.dp))
        SmallIcons(
            R.drawable.ic_arrow_left,
            28,
            10
        ) {
            homeNav.album = ""
        }
    }

    // The effect restarts on every change of selectedAlbum, and an empty value skips loading,
    // scrolling and logging.
    LaunchedEffect(homeNav.selectedAlbum) {
        if (homeNav.selectedAlbum.isNotEmpty()) {
            playlistAlbum.playlistAlbum(homeNav.selectedAlbum)
            state.scrollToItem(0)
            FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.OPEN_A_ALBUM)
        }
    }
}
