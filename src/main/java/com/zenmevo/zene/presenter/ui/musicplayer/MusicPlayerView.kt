/*
 * Builds the full-screen player as one vertically scrolling column around
 * DataStorageManager.musicPlayerData and a Hilt PlayerViewModel. The header, thumbnails and
 * buttons always show. Songs get sliders, while radio gets a live label. Only a non-radio item
 * with a songID gets the view switcher, the download button and the detail sections. Those
 * sections read state that playerViewModel.songData fills, and the LaunchedEffect at the end
 * starts that load again each time the songID changes.
 */
package com.zenmevo.zene.presenter.ui.musicplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.RoundBorderButtonsView
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.musicplayer.utils.Utils.MusicViewType
import com.zenmevo.zene.presenter.ui.musicplayer.view.LiveBroadcastText
import com.zenmevo.zene.presenter.ui.musicplayer.view.MusicActionButton
import com.zenmevo.zene.presenter.ui.musicplayer.view.MusicPlayerArtists
import com.zenmevo.zene.presenter.ui.musicplayer.view.MusicPlayerArtistsMerchandise
import com.zenmevo.zene.presenter.ui.musicplayer.view.MusicPlayerButtons
import com.zenmevo.zene.presenter.ui.musicplayer.view.MusicPlayerImages
import com.zenmevo.zene.presenter.ui.musicplayer.view.MusicPlayerLyrics
import com.zenmevo.zene.presenter.ui.musicplayer.view.MusicPlayerRelatedSongs
import com.zenmevo.zene.presenter.ui.musicplayer.view.MusicPlayerSliders
import com.zenmevo.zene.presenter.ui.musicplayer.view.MusicPlaylistDialog
import com.zenmevo.zene.presenter.ui.musicplayer.view.SongsThumbnailsWithList
import com.zenmevo.zene.presenter.ui.musicplayer.view.TopPlayerHeader
import com.zenmevo.zene.viewmodel.PlayerViewModel

/**
 * The full player of the song in DataStorageManager.musicPlayerData. showBack: a back arrow that
 * finishes the activity (lock screen), else a down arrow that hides the player. A live radio gets
 * only the header, its picture, the live label and the buttons.
 */
@Composable
fun MusicPlayerView(player: ExoPlayer, showBack: Boolean) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so the
    // sections below all share one PlayerViewModel.
    val playerViewModel: PlayerViewModel = hiltViewModel()
    // The value is null until the flow emits; a null value is not radio, so the sliders show.
    val data by DataStorageManager.musicPlayerData.collectAsState(null)
    var playlistDialog by remember { mutableStateOf(false) }
    val isRadio = data?.playType == MusicType.RADIO

    Column(
        Modifier
            .fillMaxSize()
            .background(mainColor)
            .verticalScroll(rememberScrollState())
    ) {
        TopPlayerHeader(showBack, data)
        SongsThumbnailsWithList(data)
        if (isRadio) LiveBroadcastText() else MusicPlayerSliders(player)
        MusicPlayerButtons(player)

        // Radio items and items without a songID stop after the buttons, which also leaves the
        // download button without an id.
        if (!isRadio && data?.v?.songID != null) {
            Spacer(Modifier.height(10.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two views the current page can switch to.
                MusicViewType.entries.filter { it != playerViewModel.showMusicType }.forEach {
                    // The when covers every MusicViewType, so a new entry needs a label here; for
                    // example, when LYRICS is current, only the MUSIC and VIDEO buttons appear.
                    val label = when (it) {
                        MusicViewType.MUSIC -> R.string.switch_to_music
                        MusicViewType.LYRICS -> R.string.switch_to_lyrics_video
                        MusicViewType.VIDEO -> R.string.switch_to_video
                    }
                    // Each button passes its own entry, which becomes the current view and drops
                    // out of this row on the next composition.
                    RoundBorderButtonsView(stringResource(label)) { playerViewModel.setMusicType(it) }
                }
                SmallIcons(R.drawable.ic_layer_add, 25, 10) { playlistDialog = true }
                // The enclosing check has already confirmed that songID is non-null.
                MusicActionButton(playerViewModel, data?.v?.songID!!)
            }

            // Each of these sections reads its own state from playerViewModel, which songData
            // fills for the current song.
            MusicPlayerLyrics(playerViewModel, player)
            MusicPlayerArtists(playerViewModel)
            MusicPlayerArtistsMerchandise(playerViewModel)
            MusicPlayerImages(playerViewModel)
            MusicPlayerRelatedSongs(playerViewModel)
        }
        Spacer(Modifier.height(200.dp))
    }

    // The current song is passed as it is, and it may be null.
    if (playlistDialog) MusicPlaylistDialog(data?.v) { playlistDialog = false }

    // Everything the player shows about a song is loaded again when another song becomes current.
    LaunchedEffect(data?.v?.songID) {
        // The data is read when the effect starts, for the songID it was keyed on.
        val d = data ?: return@LaunchedEffect
        // Radio and songs without an id have no details to fetch.
        if (d.v?.songID == null || isRadio) return@LaunchedEffect
        playerViewModel.songData(d)
    }
}
