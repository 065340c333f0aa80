package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.RoundBorderButtonsView
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import com.zenmevo.zene.viewmodel.PlayerViewModel

/**
 * The player's download button for the current song, following its offline status: Download;
 * Waiting for wifi when the download was held back (the Wi-Fi-only setting on mobile data) or
 * failed, where a tap offers to download over mobile data; the progress while it downloads (a tap
 * asks to wait); Offline downloaded, where a tap offers to remove the file.
 */
@Composable
fun MusicActionButton(playerViewModel: PlayerViewModel, songId: String) {
    val status by playerViewModel.offlineSongStatus.collectAsState(null)
    var forceDownload by remember { mutableStateOf(false) }
    var removeDownload by remember { mutableStateOf(false) }
    val pleaseWait = stringResource(R.string.song_downloading_please_wait_sometimes_it_takes_little_while)
    val progress = status?.takeIf { it.songId == songId }?.progress

    val label = when {
        progress == null -> stringResource(R.string.download)
        progress >= 100 -> stringResource(R.string.offline_downloaded)
        progress >= 0 -> "${stringResource(R.string.downloading__)} $progress%"
        else -> stringResource(R.string.waiting_for_wifi)
    }
    RoundBorderButtonsView(label) {
        when {
            progress == null -> OfflineDownloadManager.startOfflineDownloadWorkManager(songId)
            progress >= 100 -> removeDownload = true
            progress >= 0 -> UiUtils.toast(pleaseWait)
            else -> forceDownload = true
        }
    }

    if (forceDownload) ForceOfflineDialog({
        OfflineDownloadManager.startOfflineDownloadWorkManager(songId, true)
        forceDownload = false
    }, { forceDownload = false })

    if (removeDownload) AlertDialog(
        onDismissRequest = { removeDownload = false },
        confirmButton = {
            TextButton(onClick = {
                playerViewModel.removeDownloadedSong(songId)
                removeDownload = false
            }, content = actionButtonRemoveLabel)
        },
        dismissButton = { TextButton(onClick = { removeDownload = false }, content = actionButtonCancelLabelSecond) },
        title = actionButtonRemovePrompt,
        text = actionButtonEmptyPlaceholder,
    )
}
