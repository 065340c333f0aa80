/*
 * Shows a bottom sheet where the current song can be added to or removed from saved playlists, and
 * where new playlists can be created. MusicPlaylistDialog only wraps MusicPlaylistSheetView in a
 * ModalBottomSheet. The sheet view reads the song's playlist membership and the loaded playlists
 * from PlayerViewModel, draws them in a twelve-column grid, and sends every toggle back through
 * addRmSongToPlaylist. On first composition it asks for the song's membership info, then waits one
 * second and requests the first page of playlists. Later pages load as the user scrolls.
 * AddPlaylistItems uses the same view model to create playlists and shows toasts when the
 * addingPlaylist result changes.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.presenter.theme.getBlackColor
import com.zenmevo.zene.presenter.theme.getMainColor
import com.zenmevo.zene.presenter.ui.HorizontalDottedLine
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TransparentEditTextView
import com.zenmevo.zene.presenter.ui.VerticalLargeSpacer
import com.zenmevo.zene.presenter.ui.VerticalSpacer
import com.zenmevo.zene.presenter.ui.dashedBorder
import com.zenmevo.zene.presenter.util.UiUtils.toast
import com.zenmevo.zene.viewmodel.PlayerViewModel
import com.zenmevo.zene.viewmodel.allPlaylists
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicPlaylistDialog(
    list: MusicPlayerList?,
    close: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = close,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        containerColor = getMainColor(),
        contentColor = getBlackColor(),
        content = {
            MusicPlaylistSheetView(list)
        },
    )
}

@Composable
fun MusicPlaylistSheetView(list: MusicPlayerList?) {
    // The same instance is passed into AddPlaylistItems, so creating a playlist there and listing
    // playlists here go through one shared view model state.
    val viewModel: PlayerViewModel = hiltViewModel()
    val grid = rememberLazyGridState()
    // The value stays null until the flow emits. Until then every membership check below is false,
    // so plus icons show everywhere.
    val songsInfo by viewModel.playlistSongsInfo.collectAsState(null)

    LazyVerticalGrid(
        modifier = Modifier.padding(horizontal = 5.dp),
        columns = GridCells.Fixed(12),
        state = grid,
    ) {
        item(span = { GridItemSpan(12) }) {
            VerticalSpacer(15.dp)
        }
        item(span = { GridItemSpan(12) }) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextSemiBold(
                    stringResource(R.string.playlists), Modifier.weight(1f),
                    fontSize = 36
                )
                if (list != null) {
                    // The header toggle uses the fixed token "-0," and no playlist entity. Its
                    // tick shows when addedPlaylistIds contains that token.
                    if (songsInfo?.addedPlaylistIds?.contains("-0,") == true) {
                        SmallIcons(R.drawable.ic_tick, 26, 0) {
                            // The second argument is the current membership, true here because the
                            // tick is showing. This matches how grid cards pass isSelected.
                            viewModel.addRmSongToPlaylist(list, true, "-0,", null)
                        }
                    } else {
                        SmallIcons(R.drawable.ic_layer_add, 26, 0) {
                            viewModel.addRmSongToPlaylist(list, false, "-0,", null)
                        }
                    }
                }
                Spacer(Modifier.width(5.dp))
            }
        }
        item(span = { GridItemSpan(12) }) {
            HorizontalDottedLine(modifier = Modifier.padding(top = 5.dp, bottom = 10.dp))
        }

        item(span = { GridItemSpan(12) }) { AddPlaylistItems(viewModel) }

        // With a song but an empty loaded list, an empty-state message shows. With no song, the
        // else branch further down draws only a large spacer and no cards.
        if (list != null && viewModel.playlistLists.size == 0) {
            item(span = { GridItemSpan(12) }) { NoPlaylistFound() }
        } else if (list != null) {
            item(span = { GridItemSpan(12) }) { VerticalSpacer(5.dp) }

            items(
                viewModel.playlistLists,
                span = { GridItemSpan(6) }
            ) { playlist ->
                playlist.apply {
                    // Membership is matched on the id followed by a comma. For example, a playlist
                    // with id 7 counts as selected when addedPlaylistIds contains "7,".
                    val isSelected = songsInfo?.addedPlaylistIds?.contains("$id,") == true
                    PlaylistMusicItems(this, isSelected) {
                        // Along with the token, the entity itself is passed, unlike the header
                        // toggle, which passes null.
                        viewModel.addRmSongToPlaylist(list, isSelected, "$id,", this)
                    }
                }
            }

            item(span = { GridItemSpan(12) }) { VerticalSpacer(5.dp) }
        } else {
            item(span = { GridItemSpan(12) }) { VerticalLargeSpacer() }
        }


        item(span = { GridItemSpan(12) }) {
            VerticalSpacer()
        }
    }

    // loads the next page of playlists once the end of the grid is visible
    LaunchedEffect(key1 = grid.isScrollInProgress) {
        // The effect is keyed on isScrollInProgress, so it runs on first composition and again
        // whenever scrolling starts or stops. For example, with last visible index 8 and 6 visible
        // items, 8 + 6 = 14 ≥ 12 loaded playlists, so the next page is requested with false.
        if (list != null &&
            grid.layoutInfo.visibleItemsInfo.lastOrNull()
                ?.index?.plus(grid.layoutInfo.visibleItemsInfo.size)
            ?.let { it >= viewModel.playlistLists.size } == true
        ) {
            viewModel.allPlaylists(false)
        }
    }

    LaunchedEffect(Unit) {
        if (list != null) {
            // A song without an id is queried with an empty string.
            viewModel.playlistSongsInfo(list.songID ?: "")
            delay(1.seconds)
            // The first page is requested with true only after the one-second delay, so the grid
            // shows no cards before then.
            viewModel.allPlaylists(true)
        }
    }
}

@Composable
fun PlaylistMusicItems(playlist: SavedPlaylistEntity, selected: Boolean, onClick: () -> Unit) {
    // The card size comes from half the screen width, not from the grid cell width. The 5 dp
    // padding is then taken from inside that square.
    val width = with(LocalConfiguration.current) {
        screenWidthDp / 2
    }

    Box(
        Modifier
            .size(width.dp)
            .padding(5.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(getBlackColor()),
    ) {
        // A playlist without a thumbnail shows a small playlist icon instead of the image.
        if (playlist.thumbnail == null)
            SmallIcons(R.drawable.ic_playlist, 20, 5)
        else
            AsyncImage(
                model = playlist.thumbnail,
                contentDescription = playlist.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

        // Drawn over the thumbnail, this tints it with the main colour at 40% alpha. The button
        // and label below are drawn on top of it.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(getMainColor().copy(0.4f))
        )

        // Only this round centre button is clickable, not the whole card. The icon shows a tick
        // when the song is in the playlist.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(5.dp)
                .clip(RoundedCornerShape(100))
                .clickable(onClick = onClick)
                .background(getBlackColor())
                .padding(6.dp)
        ) {
            if (selected)
                SmallIcons(R.drawable.ic_tick)
            else
                SmallIcons(R.drawable.ic_plus_sign_square)
        }

        // A null name shows as empty text. Marquee lets long names scroll within the card width.
        TextSemiBold(
            text = playlist.name ?: "",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(5.dp)
                .fillMaxWidth(),
            marquee = true
        )
    }
}

@Composable
fun NoPlaylistFound() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(100.dp))
        TextSemiBold(stringResource(R.string.no_playlist_found), Modifier.fillMaxWidth(), true)
        Spacer(Modifier.height(100.dp))
    }
}

@Composable
fun AddPlaylistItems(
    playerViewModel: PlayerViewModel
) {
    val addToPlaylist = stringResource(R.string.playlist_title)
    val pleaseEnterName = stringResource(R.string.enter_a_valid_playlist_name)
    // Holds the typed playlist name across recompositions. Only its value is ever reassigned.
    var addPlaylist = remember { mutableStateOf("") }
    val focus = LocalSoftwareKeyboardController.current
    val errorCreatingPlaylist = stringResource(R.string.error_creating_playlist)
    val playlistCreateSuccess = stringResource(R.string.playlist_created_successfully)
    val alreadyInUse = stringResource(R.string.playlist_name_already_in_use)

    Row(
        Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .dashedBorder(1.dp, Color.Gray, 8.dp)
            .clip(RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, bottom = 10.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.Gray)
                .padding(10.dp)
        ) {
            SmallIcons(R.drawable.ic_playlist)
        }

        Column(modifier = Modifier.weight(1f)) {
            // Input longer than 50 characters is ignored as a whole. For example, a paste that
            // would make 51 characters leaves the previous text unchanged.
            TransparentEditTextView(
                addToPlaylist, addPlaylist.value,
                onValueChange = {
                    if (it.length <= 50)
                        addPlaylist.value = it
                },
                done = {
                    focus?.hide()
                }
            )
        }

        SmallIcons(R.drawable.ic_plus_sign_square, 25, 0) {
            // Names shorter than four characters are rejected with a toast. For example, "abc" is
            // refused and "abcd" is sent, and spaces count toward the length.
            if (addPlaylist.value.length < 4) {
                toast(pleaseEnterName)
            } else {
                playerViewModel.addPlaylist(addPlaylist.value)
                // The playlist list is reset and reloaded right after the create request, without
                // waiting for its result.
                playerViewModel.allPlaylists(true)
                focus?.hide()
            }
        }

        Spacer(Modifier.width(9.dp))
    }

    // The effect re-runs whenever addingPlaylist changes to a new value. That is the only place
    // create results turn into toasts.
    LaunchedEffect(key1 = playerViewModel.addingPlaylist) {
        when (val ap = playerViewModel.addingPlaylist) {
            DataResponse.Empty -> {}
            is DataResponse.Error -> {
                toast(errorCreatingPlaylist)
            }

            DataResponse.Loading -> {}
            is DataResponse.Success -> {
                // The success payload is a Boolean. True means the playlist was created, so the
                // field is cleared. False means the name is taken, and the typed text is kept so
                // it can be edited.
                if (ap.item) {
                    toast(playlistCreateSuccess)
                    addPlaylist.value = ""
                    focus?.hide()
                } else {
                    toast(alreadyInUse)
                }
            }
        }
    }
}
