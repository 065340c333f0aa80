/*
 * Shows an album's share, save or remove, and offline-download buttons in a horizontally scrolling
 * row, but only while the album data is a success; while loading, or in any other state, it shows
 * nothing. The download button opens a confirmation dialog. Confirming queues one offline download
 * per song in playlistSongsItem. This happens right away if every song is loaded, or otherwise
 * from a polling coroutine kept in a remembered job. startDownload cancels that job after queuing
 * the work, and leaving composition cancels it too.
 */
package com.zenmevo.zene.presenter.ui.home.albums

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.PlaylistItemsData
import com.zenmevo.zene.presenter.ui.RoundBorderButtonsView
import com.zenmevo.zene.presenter.ui.dialog.SimpleTextDialog
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
fun AlbumsShortcutButton() {
    val coroutineScope = rememberCoroutineScope()

    val model: PlaylistAlbumViewModel = hiltViewModel()
    val homeNav: HomeNavViewModel = hiltViewModel()

    // The flow's count starts at 0 until it emits, so the button first reads as save; any count
    // above zero switches it to remove.
    val isAlbumPresent by model.isAlbumPresent().collectAsState(initial = 0)

    val offlineDownloadDialog = remember { mutableStateOf(false) }
    // Keeps the polling coroutine across recompositions so the dialog, startDownload and the
    // dispose effect all cancel the same job.
    val job = remember { mutableStateOf<Job?>(null) }

    val offlineDownload = stringResource(R.string.offline_download)
    val downloadInfo = stringResource(R.string.all_songs_album_download_desc)
    val downloaded = stringResource(R.string.download)

    when (val data = model.playlistAlbum) {
        is DataResponse.Success -> {
            Row(
                Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                RoundBorderButtonsView(stringResource(R.string.share), {
                    FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.ALBUM_URL_SHARE)
                    Utils.shareTxt(Utils.AppUrl.appUrlAlbums(homeNav.selectedAlbum))
                })
                RoundBorderButtonsView(
                    stringResource(if (isAlbumPresent > 0) R.string.remove_from_saved_List else R.string.save_album),
                    {
                        // Only saving is logged as an event; removing an already saved album logs
                        // nothing.
                        if (isAlbumPresent == 0) {
                            FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.ALBUM_SAVE_SHARE)
                        }
                        // The last argument is true when the album is already present, for example
                        // a count of 1 passes true.
                        model.saveAlbumsLocally(
                            data.item as PlaylistItemsData,
                            homeNav.selectedAlbum,
                            isAlbumPresent > 0
                        )
                    })
                RoundBorderButtonsView(stringResource(R.string.offline_download), {
                    offlineDownloadDialog.value = true
                })
            }
        }

        DataResponse.Loading -> {}

        else -> {}
    }

    if (offlineDownloadDialog.value) {
        SimpleTextDialog(
            offlineDownload, downloadInfo, downloaded, {
                offlineDownloadDialog.value = false
                // Compares the songs loaded so far with the expected total; for example, 8 loaded
                // out of 12 takes the polling branch.
                if (model.playlistSongsItem.size == model.playlistSongsListSize) {
                    startDownload(model, job)
                } else {
                    // poll until every song of the album is loaded, then start the download
                    job.value?.cancel()
                    // Cancelling any earlier job first keeps a single loop running. The loop
                    // checks every two seconds and has no exit of its own; it stops at its next
                    // delay once startDownload cancels this job.
                    job.value = coroutineScope.launch(Dispatchers.IO) {
                        while (true) {
                            if (model.playlistSongsItem.size == model.playlistSongsListSize) {
                                startDownload(model, job)
                            }
                            delay(2.seconds)
                        }
                    }
                }
            }, { offlineDownloadDialog.value = false }
        )
    }

    // The Unit key makes the effect run once, so disposal happens only when the button row leaves
    // composition, stopping any loop still waiting for songs.
    DisposableEffect(Unit) {
        onDispose {
            job.value?.cancel()
        }
    }
}

/**
 * Logs a single event, queues a download worker for each song id, then cancels the remembered job.
 * When called from the polling loop, this ends that loop at its next suspension.
 */
private fun startDownload(
    model: PlaylistAlbumViewModel,
    job: MutableState<Job?>
) {
    FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.DOWNLOAD_OFFLINE_ALBUMS_SONG)
    model.playlistSongsItem.forEach {
        OfflineDownloadManager.startOfflineDownloadWorkManager(it.songId)
    }
    job.value?.cancel()
}
