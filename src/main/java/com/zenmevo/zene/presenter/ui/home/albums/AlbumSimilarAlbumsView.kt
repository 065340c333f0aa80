/*
 * Shows a horizontal row of similar albums from PlaylistAlbumViewModel's state: nine placeholders
 * while loading, the album items on success, and nothing in any other state.
 */
package com.zenmevo.zene.presenter.ui.home.albums

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.ui.home.online.AlbumsItems
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel

@Composable
fun SimilarAlbums() {
    val playlistAlbumViewModel = hiltViewModel<PlaylistAlbumViewModel>()
    val homeNav = hiltViewModel<HomeNavViewModel>()
    // The spacer is emitted before the state check, so the 30dp gap appears even when no row
    // follows.
    Spacer(modifier = Modifier.height(30.dp))

    when (val data = playlistAlbumViewModel.similarAlbumPlaylistAlbum) {
        DataResponse.Loading -> {
            LazyRow(modifier = Modifier.fillMaxWidth()) {
                // Always shows exactly nine placeholders, however many albums the response later
                // holds.
                items(9) { AlbumsItemsLoading() }
            }
        }

        is DataResponse.Success -> {
            LazyRow(modifier = Modifier.fillMaxWidth()) {
                // On tap, a null songId is turned into an empty string by orEmpty before it
                // reaches homeNav.setAlbum.
                items(data.item) { i ->
                    AlbumsItems(i, onClick = {
                        homeNav.setAlbum((i.songId.orEmpty()))
                    })
                }
            }
        }

        else -> {}
    }
}
