/*
 * Composables for the playlist-import screen: a header with the selected playlist's artwork, name,
 * optional description and a save button; a dialog that names and creates a new playlist; and one
 * row per imported track. ImportPlaylistView reads the selected playlist and the track list from
 * PlaylistImportViewModel, and opens AddedPlaylistDialog only when at least one track exists. The
 * dialog asks PlayerViewModel to create the playlist and then reacts to that model's
 * addingPlaylist result. On success it hands the typed name to addToAll and closes.
 * PlaylistTrackList reports taps through a single callback, passing false for a row tap and true
 * for the menu icon.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.MenuIcon
import com.zenmevo.zene.presenter.ui.RoundBorderButtonsView
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextTextField
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.viewmodel.PlayerViewModel
import com.zenmevo.zene.viewmodel.PlaylistImportViewModel

@Composable
fun ImportPlaylistView(
    viewModel: PlaylistImportViewModel, addToAll: (String) -> Unit
) {
    // The artwork side is the screen width divided by 1.3, so a 390dp-wide screen gives a 300dp
    // square. The result is a Double, which is then turned into dp.
    val scrw = LocalConfiguration.current.screenWidthDp / 1.3

    // The string is resolved here during composition because stringResource is composable and
    // cannot be called inside the click lambda below.
    val noSongFound = stringResource(R.string.no_song_found)
    // This remembered flag controls the dialog. The save button sets it to true, and the dialog's
    // close callback resets it to false.
    val dialog = remember {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(50.dp))

        AsyncImage(
            model = viewModel.selectedPlaylist?.thumbnail,
            contentDescription = viewModel.selectedPlaylist?.name,

            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .size(scrw.dp)
        )
        Spacer(Modifier.height(10.dp))

        TextSemiBold(viewModel.selectedPlaylist?.name ?: "")
        // The spacer and description are emitted only when desc is non-null. An empty description
        // still adds the 5dp gap.
        viewModel.selectedPlaylist?.desc?.let {
            Spacer(Modifier.height(5.dp))
            TextThin(viewModel.selectedPlaylist?.desc ?: "")
        }

        Spacer(Modifier.height(25.dp))
        RoundBorderButtonsView(stringResource(R.string.save_as_playlist)) {
            // An empty track list shows a toast instead of opening the dialog, so the dialog is
            // never shown with nothing to add.
            if (viewModel.playlistTrackers.size <= 0) UiUtils.toast(noSongFound)
            else dialog.value = true
        }
        Spacer(Modifier.height(25.dp))
    }
    if (dialog.value) AddedPlaylistDialog(viewModel, addToAll) {
        dialog.value = false
    }
}

@Composable
fun AddedPlaylistDialog(
    p: PlaylistImportViewModel, addToAll: (String) -> Unit, close: () -> Unit
) {
    val playerVm: PlayerViewModel = hiltViewModel()

    val keyboardController = LocalSoftwareKeyboardController.current

    // The card height is the screen height divided by 1.5, so an 800dp-tall screen gives a card
    // about 533dp tall.
    val scrh = LocalConfiguration.current.screenHeightDp / 1.5
    // The name field starts with the selected playlist's name, or empty if there is none. It is
    // remembered so typed text survives recomposition.
    var text by remember { mutableStateOf(p.selectedPlaylist?.name ?: "") }

    // All messages are resolved up front because both the button lambdas and the LaunchedEffect
    // run outside composition, where stringResource is unavailable.
    val errorCreatePlaylist = stringResource(R.string.error_creating_playlist)
    val playlistNameInUse = stringResource(R.string.playlist_name_already_in_use)
    val enterAValidPlaylistName = stringResource(R.string.enter_a_valid_playlist_name)
    val enterPlaylistName = stringResource(R.string.enter_playlist_name)

    // Turning off the platform default width lets the card span the full window width, less its
    // 5dp padding.
    Dialog(
        onDismissRequest = {
            close()
        }, properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Card(
            modifier = Modifier
                .padding(5.dp)
                .fillMaxWidth()
                .height(scrh.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = mainColor
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp), verticalArrangement = Arrangement.Center
            ) {
                TextSemiBold(
                    stringResource(R.string.save_playlist), modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(24.dp))
                TextRegular(
                    enterPlaylistName, color = MaterialTheme.colorScheme.onTertiary
                )
                TextTextField(text, enterPlaylistName, onImeAction = {
                    keyboardController?.hide()
                }, onValueChange = {
                    text = it
                }, filled = true)


                Spacer(Modifier.height(24.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    RoundBorderButtonsView(
                        stringResource(id = R.string.cancel),
                        modifier = Modifier.width(140.dp),
                        color = MaterialTheme.colorScheme.onPrimary.copy(.2f)
                    ) {
                        close()
                    }
                    RoundBorderButtonsView(
                        stringResource(id = R.string.done),
                        modifier = Modifier.width(140.dp)
                    ) {
                        // Only an empty string is rejected here. Any other text, including spaces,
                        // goes straight to saveNewPlaylist, and the outcome arrives later through
                        // addingPlaylist.
                        if (text.isNotEmpty()) {
                            playerVm.saveNewPlaylist(text)
                        } else {
                            UiUtils.toast(enterAValidPlaylistName)
                        }
                    }
                }
            }
        }
    }

    // The effect restarts each time addingPlaylist changes. Success(true) passes the name on and
    // closes the dialog, Success(false) is treated as a duplicate name, Error shows a generic
    // failure toast, and Empty and Loading do nothing.
    LaunchedEffect(playerVm.addingPlaylist) {
        when (val addingPlaylist = playerVm.addingPlaylist) {
            DataResponse.Empty -> {}
            is DataResponse.Error -> {
                UiUtils.toast(errorCreatePlaylist)
            }

            DataResponse.Loading -> {}
            is DataResponse.Success<Boolean> -> {
                if (addingPlaylist.item) {
                    // addToAll runs before close so the callback receives the name while the
                    // dialog still holds it.
                    addToAll(text)
                    close()
                } else UiUtils.toast(playlistNameInUse)
            }
        }
    }

}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlaylistTrackList(
    track: ImportPlaylistTrackInfoData, i: Int, click: (Boolean) -> Unit
) {
    // combinedClickable needs the ExperimentalFoundationApi opt-in. Long presses are consumed with
    // no action, and a plain tap reports false.
    Row(
        modifier = Modifier
            .padding(vertical = 30.dp)
            .combinedClickable(
                onLongClick = {}, onClick = { click(false) }
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The index is zero-based, so i = 0 is displayed as 1.
        TextSemiBold((i + 1).toString(), Modifier.padding(8.dp, 0.dp), true)
        Spacer(Modifier.height(3.dp))
        AsyncImage(
            model = track.thumbnail,
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(3.dp))

        // Weight 1f gives the text column all width left between the artwork and the menu icon.
        // Single-line texts are then clipped to that width instead of pushing the icon off the
        // row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(6.dp, 0.dp, 6.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextSemiBold(
                track.songName ?: "", singleLine = true, size = 15
            )
            Spacer(Modifier.height(5.dp))
            TextThin(track.artistsName ?: "", singleLine = true, size = 14)
        }

        // The menu icon reports true, which lets the caller tell it apart from a tap on the row
        // itself.
        MenuIcon(onClick = { click(true) })
    }
}
