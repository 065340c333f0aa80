/*
 * Shows saved albums from MyMusicViewModel in a horizontal row: first the collected saveAlbums
 * flow, then the extra entries in saveAlbumsLoadList. Tapping any album passes its playlistId to
 * HomeNavViewModel.setAlbum, and a remembered page counter turns load-more taps into offsets of
 * 50.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.savedplaylist.playlist.asMusicData
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.online.AlbumsItemsShort
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.MyMusicViewModel

@Composable
fun MyMusicAlbumList(myMusic: MyMusicViewModel) {
    val homeNav: HomeNavViewModel = hiltViewModel()
    // The flow starts as an empty list, so the early return below hides the section until the
    // first emission arrives.
    val albums by myMusic.saveAlbums.collectAsState(listOf())

    // This is kept across recompositions and starts at 0, so the first tap requests offset 50.
    var page by remember { mutableIntStateOf(0) }

    // This return comes after hiltViewModel, collectAsState and remember, so those calls run in
    // the same order on every composition.
    if (albums.isEmpty()) return

    Column(modifier = Modifier, verticalArrangement = Arrangement.Center, Alignment.Start) {
        Column(
            modifier = Modifier.padding(horizontal = 9.dp),
            verticalArrangement = Arrangement.Top,
            Alignment.Start
        ) {
            TopInfoWithSeeMore(R.string.saved_albums, null, 50) { }
        }


        LazyRow(modifier = Modifier.fillMaxSize()) {
            items(albums) {
                AlbumsItemsShort(it.asMusicData()) {
                    // A null playlistId is passed on as an empty string.
                    homeNav.setAlbum(it.playlistId ?: "")
                }
            }
            // Pages that were loaded later are shown after the flow's albums.
            items(myMusic.saveAlbumsLoadList) {
                AlbumsItemsShort(it.asMusicData()) {
                    homeNav.setAlbum(it.playlistId ?: "")
                }
            }

            // Next page of saved albums, 50 per page
            if (albums.size >= 50 && myMusic.saveAlbumsLoadMore) {
                item {
                    LoadMoreCircleButtonForHistory {
                        page += 1
                        // The offset grows by 50 per tap: the second tap sets page to 2 and
                        // requests offset 100.
                        myMusic.savedAlbumsLoadList(page * 50)
                    }
                }
            }
        }
    }
}
