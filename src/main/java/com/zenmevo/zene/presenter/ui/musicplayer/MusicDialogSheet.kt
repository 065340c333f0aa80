/*
 * Shows a bottom sheet of actions for nav.songDetailDialog and draws nothing when that is null.
 * Each action calls a player, share, download or navigation helper and then onDismiss; the caller
 * decides what dismissing does. The playlist picker is a separate dialog, shown outside the sheet
 * and driven by the local playlistDialog flag. The artist action also hides the full player by
 * rewriting DataStorageManager.musicPlayerData from a coroutine.
 */
package com.zenmevo.zene.presenter.ui.musicplayer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.presenter.theme.getBlackColor
import com.zenmevo.zene.presenter.theme.getMainColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.musicplayer.view.MusicPlaylistDialog
import com.zenmevo.zene.service.player.utils.Utils as PlayerUtils
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The actions of the song in nav.songDetailDialog: play, play next, add to the queue, add to a
 * playlist, share, download and go to its artist. For a radio (nav.radioTemp) only play. Every
 * action but add to playlist closes the sheet through onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicDialogSheet(nav: HomeNavViewModel, onDismiss: () -> Unit) {
    val music = nav.songDetailDialog ?: return
    val radio = nav.radioTemp
    // Both conditions are needed: an item of type RADIO with no radioTemp is treated as a song and
    // gets all song actions.
    val isRadio = music.type == MusicType.RADIO && radio != null
    val scope = rememberCoroutineScope()
    // The flag is remembered here rather than inside the sheet, so the playlist dialog can outlive
    // the sheet's content.
    var playlistDialog by remember { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = getMainColor(),
        contentColor = getBlackColor(),
    ) {
        Column(Modifier.padding(horizontal = 15.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = music.thumbnail,
                    contentDescription = music.name,
                    modifier = Modifier
                        .size(70.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop
                )
                Column(Modifier.padding(horizontal = 10.dp)) {
                    TextSemiBold(music.name ?: "", size = 18)
                    TextThin(music.artists ?: "")
                }
            }
            Spacer(Modifier.height(15.dp))

            SheetItem(R.drawable.ic_play, stringResource(R.string.play)) {
                // isRadio already checked that the local radio is non-null, so the !! holds.
                if (isRadio) PlayerUtils.playRadioOnPlayer(radio!!)
                else PlayerUtils.addAllPlayer(arrayOf(music), 0)
                onDismiss()
            }
            if (!isRadio) {
                SheetItem(R.drawable.ic_play_next, stringResource(R.string.play_next)) {
                    PlayerUtils.playSongNext(music)
                    onDismiss()
                }
                SheetItem(R.drawable.ic_play_in_queue, stringResource(R.string.add_in_queue)) {
                    PlayerUtils.addSongInQueue(music)
                    onDismiss()
                }
                SheetItem(R.drawable.ic_playlist, stringResource(R.string.add_to_playlist)) {
                    // This action does not call onDismiss, so the sheet stays open behind the
                    // playlist dialog.
                    playlistDialog = true
                }
                SheetItem(R.drawable.ic_share, stringResource(R.string.share)) {
                    Utils.shareTxt(Utils.AppUrl.appUrlSongShare(music.songId ?: ""))
                    onDismiss()
                }
                SheetItem(R.drawable.ic_download, stringResource(R.string.download)) {
                    OfflineDownloadManager.startOfflineDownloadWorkManager(music.songId)
                    onDismiss()
                }
                // The row appears only for a non-blank artists string and is labelled with the
                // whole string; for "A & B, C", splitting on "," and "&" gives "A ", " B" and "
                // C", and the first, trimmed, is "A".
                music.artists?.takeIf { it.isNotBlank() }?.let { artists ->
                    SheetItem(R.drawable.singer_icon, artists) {
                        // The first named artist's page opens and the player steps aside.
                        nav.artists = artists.split(",", "&").first().trim()
                        // first() waits for the current emission, clears show on that same object
                        // and publishes it again as a new flow; if the value is null, null is
                        // published.
                        scope.launch {
                            val data = DataStorageManager.musicPlayerData.first()
                            data?.show = false
                            DataStorageManager.musicPlayerData = flowOf(data)
                        }
                        // onDismiss runs at once, without waiting for the coroutine above.
                        onDismiss()
                    }
                }
            }
            Spacer(Modifier.height(30.dp))
        }
    }

    // Closing the playlist dialog only clears the flag; the sheet is not dismissed.
    if (playlistDialog) MusicPlaylistDialog(music.asPlayerList()) { playlistDialog = false }
}

/**
 * Copies the four fields the playlist dialog takes, in the constructor order name, artists,
 * songId, thumbnail.
 */
private fun MusicData.asPlayerList() = MusicPlayerList(name, artists, songId, thumbnail)

@Composable
private fun SheetItem(@DrawableRes icon: Int, text: String, onClick: () -> Unit) {
    // clip comes before clickable, so the touch ripple follows the rounded shape.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SmallIcons(icon, 22, 8)
        TextSemiBold(text, Modifier.padding(start = 8.dp), singleLine = true)
    }
}
