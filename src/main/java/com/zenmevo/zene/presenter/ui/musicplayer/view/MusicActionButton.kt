package com.zenmevo.zene.presenter.ui.musicplayer.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.presenter.ui.RoundBorderButtonsView
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import com.zenmevo.zene.viewmodel.PlayerViewModel

/**
 * Queues the song's download when the phone is on Wi-Fi and returns true; on mobile data (or no
 * network) it queues nothing and returns false, so the caller can ask with ForceOfflineDialog.
 */
fun startSongDownload(songId: String): Boolean {
    val manager = ApplicationModule.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val onWifi = manager.getNetworkCapabilities(manager.activeNetwork)
        ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    if (onWifi) OfflineDownloadManager.startOfflineDownloadWorkManager(songId)
    return onWifi
}

/**
 * The player's download button for the current song, following its offline status: Download,
 * the progress while it downloads (a tap asks to wait), or Offline downloaded (a tap offers to
 * remove the file).
 */
@Composable
fun MusicActionButton(playerViewModel: PlayerViewModel, songId: String) {
    val status by playerViewModel.offlineSongStatus.collectAsState(null)
    var forceDownload by remember { mutableStateOf(false) }
    var removeDownload by remember { mutableStateOf(false) }
    val pleaseWait = stringResource(R.string.song_downloading_please_wait_sometimes_it_takes_little_while)
    val progress = status?.takeIf { it.songId == songId }?.progress ?: -1

    val label = when {
        progress >= 100 -> stringResource(R.string.offline_downloaded)
        progress >= 0 -> "${stringResource(R.string.downloading__)} $progress%"
        else -> stringResource(R.string.download)
    }
    RoundBorderButtonsView(label) {
        when {
            progress >= 100 -> removeDownload = true
            progress >= 0 -> UiUtils.toast(pleaseWait)
            !startSongDownload(songId) -> forceDownload = true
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
                playerViewModel.removeOfflineSong(songId)
                removeDownload = false
            }, content = actionButtonRemoveLabel)
        },
        dismissButton = { TextButton(onClick = { removeDownload = false }, content = actionButtonCancelLabelSecond) },
        title = actionButtonRemovePrompt,
        text = actionButtonEmptyPlaceholder,
    )
}
