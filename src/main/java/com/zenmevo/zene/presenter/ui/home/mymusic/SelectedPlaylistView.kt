/*
 * Shows the playlist chosen in My Music. HomeNavViewModel holds the choice, and
 * PlaylistAlbumViewModel loads and holds its songs. An effect keyed on the chosen playlist asks
 * for its songs, and the grid reads them back from the view model each time it recomposes.
 * SelectedPlaylistItemClick plays the whole list in the player, starting at the tapped song.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.toMusicData
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel

/** Plays the playlist's songs from the tapped one. */
internal class SelectedPlaylistItemClick(
    private val playlist: PlaylistAlbumViewModel, private val index: Int
) : () -> Unit {
    /**
     * Reads the songs when tapped, not when built, so it plays the list as it stands at that
     * moment. The songs are converted to MusicData in the same order, so index still points at the
     * tapped song.
     */
    override fun invoke() {
        Utils.addAllPlayer(playlist.myMusicPlaylistSongs.map { it.toMusicData() }.toTypedArray(), index)
    }
}

/**
 * The playlist picked in My Music, over it: its image, its name and its songs. A playlist made in
 * the app is found by its id, the built-in one by its playlistId ("-0").
 */
@Composable
fun SelectedPlaylistView() {
    val homeNav = hiltViewModel<HomeNavViewModel>()
    val playlistAlbum = hiltViewModel<PlaylistAlbumViewModel>()
    // Read here so the effect below starts again whenever another playlist is chosen.
    val playlist = homeNav.selectMyMusicPlaylists.value
    val songs: List<PlaylistSongsEntity> = playlistAlbum.myMusicPlaylistSongs

    // The grid has twelve fixed columns, but every item spans all twelve, so it lays out as a
    // single column.
    LazyVerticalGrid(
        GridCells.Fixed(12),
        Modifier
            .fillMaxSize()
            .background(darkGreyColor)
    ) {
        item(span = { GridItemSpan(12) }) { Spacer(Modifier.height(60.dp)) }
        item(span = { GridItemSpan(12) }) {
            // The image size is half the screen width as a Double: a 411 dp wide screen gives
            // 205.5.
            SelectedPlaylistItemImage(homeNav, LocalConfiguration.current.screenWidthDp / 2.0)
        }
        item(span = { GridItemSpan(12) }) { Spacer(Modifier.height(15.dp)) }
        item(span = { GridItemSpan(12) }) { SelectedPlaylistItemName(homeNav) }
        item(span = { GridItemSpan(12) }) { Spacer(Modifier.height(15.dp)) }
        // One row per song, keyed by songId, so each row keeps its state with its song when the
        // list changes. Lazy grid keys must be unique, so songIds must not repeat within the list.
        items(
            songs.size,
            key = ItemsIndexedKeyLambda({ _, song -> (song as PlaylistSongsEntity).songId }, songs),
            span = ItemsIndexedSpanLambda({ _, _ -> GridItemSpan(12) }, songs),
            contentType = ItemsIndexedContentTypeLambda(songs)
        ) { ItemsIndexedContentLambda(songs, playlistAlbum)(this, it) }
        // Leaves 200 dp of empty room so the last song can scroll clear of the bottom edge.
        item(span = { GridItemSpan(12) }) { Spacer(Modifier.height(200.dp)) }
    }

    LaunchedEffect(playlist) {
        // The id sent is playlistId when there is one, as for the built-in playlist, and otherwise
        // the numeric id as text. Nothing loads while no playlist is chosen.
        if (playlist != null) playlistAlbum.myMusicPlaylist(playlist.playlistId ?: playlist.id.toString())
    }
}
