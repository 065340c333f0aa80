/*
 * Shows the screen for importing a playlist from an external music service. The importer type
 * comes from the launching intent, and on first composition the import view model is asked to load
 * that service's playlists. Loaded tracks fill a scrolling list, and a bottom sheet shows the
 * playlist picker. Tapping a track runs a song search whose result arrives through songMenu and is
 * passed to the home navigation view model to open the song dialog. Picking a target in
 * ImportPlaylistView changes a remembered string, and that change starts the bulk add of every
 * loaded track.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.LoadingStateBar
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.view.ImportPlaylistView
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.view.PlaylistListView
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.view.PlaylistTrackList
import com.zenmevo.zene.presenter.ui.musicplayer.MusicDialogSheet
import com.zenmevo.zene.presenter.util.UiUtils.toast
import com.zenmevo.zene.presenter.util.UiUtils.transparentStatusAndNavigation
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.PlaylistImportViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaylistImportActivity : Hilt_PlaylistImportActivity() {
    /**
     * Both view models come from viewModels() on this activity, so they share its lifetime and
     * survive configuration changes.
     */
    private val playlistImportViewModel: PlaylistImportViewModel by viewModels()
    private val homeNavViewModel: HomeNavViewModel by viewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation()
        super.onCreate(savedInstanceState)

        // On Tiramisu and later the typed overload is used; on older releases the untyped extra is
        // cast. If the typed lookup yields null, onCreate returns before setContent, so no UI is
        // built.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(Intent.EXTRA_TEXT, PlaylistImportersType::class.java)
        } else {
            intent.getSerializableExtra(Intent.EXTRA_TEXT) as PlaylistImportersType
        } ?: return

        setContent {
            ZeneTheme {
                // Starts empty and is written by ImportPlaylistView's callback. Each new value
                // re-keys the effect at the end of the content, which may start the bulk add.
                var startAddingSongToPlaylist by remember { mutableStateOf("") }
                // Resolved here during composition because the toast in the Error branch runs
                // inside a coroutine, where stringResource can't be called.
                val noSongFoundMessage = stringResource(R.string.no_song_found_please_check_internet)

                Box(Modifier.fillMaxSize()) {

                    LazyColumn(
                        Modifier
                            .fillMaxSize()
                            .background(darkGreyColor)
                    ) {
                        item { ImportPlaylistView(playlistImportViewModel) { startAddingSongToPlaylist = it } }

                        // Tracks are only emitted once the import has produced at least one
                        // tracker, so an empty import shows just the header and the spacer.
                        if (playlistImportViewModel.playlistTrackers.size > 0) {
                            itemsIndexed(playlistImportViewModel.playlistTrackers) { i, e ->
                                PlaylistTrackList(e, i) {
                                    // The query uses only the first listed artist. For example,
                                    // songName "Song" with artistsName "A, B" gives "Song - A".
                                    val searchQuery =
                                        e.songName + " - " + e.artistsName?.substringBefore(",")
                                    playlistImportViewModel.searchSongForPlaylist(searchQuery, it)
                                }
                            }
                        }

                        // Bottom padding keeps the last rows from sitting under the sheet, which
                        // peeks at 100dp.
                        item { Spacer(Modifier.height(150.dp)) }
                    }

                    // The scaffold's body is empty; it is used only for its draggable sheet,
                    // aligned to the bottom over the list.
                    BottomSheetScaffold(
                        sheetContent = {
                            Column(
                                Modifier
                                    .animateContentSize()
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                                    .background(mainColor),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = CenterHorizontally
                            ) {
                                PlaylistListView(playlistImportViewModel, type)
                                Spacer(Modifier.height(30.dp))
                            }
                        },
                        Modifier.align(Alignment.BottomCenter),
                        sheetContainerColor = mainColor,
                        sheetPeekHeight = 100.dp,
                        sheetContentColor = mainColor,
                    ) {
                    }

                    // Keyed on Unit, so the load for the chosen service runs once when this
                    // content enters composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        when (type) {
                            PlaylistImportersType.SPOTIFY -> playlistImportViewModel.spotifyPlaylistInfo()
                            PlaylistImportersType.YOUTUBE_MUSIC -> playlistImportViewModel.youtubeMusicPlaylistInfo()
                            PlaylistImportersType.APPLE_MUSIC -> playlistImportViewModel.appleMusicPlaylistInfo()
                        }
                    }
                }

                // Reacts to the view model's search state. Success opens the song dialog, Error
                // shows a toast, and Loading covers the screen.
                when (val d = playlistImportViewModel.songMenu) {
                    is DataResponse.Success -> {
                        homeNavViewModel.setSongDetailsDialog(d.item)
                    }

                    is DataResponse.Error -> {
                        // Keyed on the error value, so the toast appears once per distinct Error
                        // rather than on every recomposition.
                        LaunchedEffect(d) { toast(noSongFoundMessage) }
                    }

                    DataResponse.Loading -> FullScreenLoadingBar()
                    DataResponse.Empty -> {}
                }

                // The dialog is shown while the navigation view model holds a song. Dismissing it
                // clears that song and resets the import view model together.
                AnimatedVisibility(homeNavViewModel.songDetailDialog != null) {
                    MusicDialogSheet(homeNavViewModel) {
                        homeNavViewModel.setSongDetailsDialog(null)
                        playlistImportViewModel.clear()
                    }
                }

                LaunchedEffect(startAddingSongToPlaylist) {
                    // Runs only when the chosen value is longer than three characters and tracks
                    // are loaded. The initial empty string, for example, never triggers the add.
                    // All current trackers are passed as an array.
                    if (startAddingSongToPlaylist.length > 3 && playlistImportViewModel.playlistTrackers.size > 0)
                        playlistImportViewModel.addSongsToPlaylistWithInfo(playlistImportViewModel.playlistTrackers.toTypedArray(), startAddingSongToPlaylist)
                }
            }
        }
    }

    @Composable
    fun FullScreenLoadingBar() {
        Box(
            Modifier
                .fillMaxSize()
                // consumes touches so the content behind the overlay can't be used
                .clickable {}
                .background(Color.Black.copy(0.4f))) {
            Column(Modifier.align(Alignment.Center)) {
                LoadingStateBar()
            }
        }
    }
}
