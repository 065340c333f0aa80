/*
 * Asks the activity's injected downloader for a link and uses only the flow's first value. A
 * non-null link is fetched in chunks on the IO dispatcher, while a null link or any
 * non-cancellation exception ends the activity.
 */
package com.zenmevo.zene.presenter.ui.ringtone

import androidx.compose.runtime.MutableState
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.utils.FileDownloaderInChunks
import com.zenmevo.zene.utils.FirebaseEvents
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// Resolves the ringtone link for the current song and downloads it; closes the screen when nothing is found or the download fails.
suspend fun fetchRingtoneLink(
    activity: SetRingtoneActivity,
    data: MusicPlayerData?,
    isDownloaded: MutableState<Boolean>,
) {
    FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.OPEN_RINGTONE_VIEW)
    try {
        activity.songDownload.download(data?.v?.songID ?: "").first()?.let { link ->
            withContext(Dispatchers.IO) {
                FileDownloaderInChunks(link) { p, isS ->
                    if (isS == false)
                        activity.finishActivity()
                    // Written through runOnUiThread because the download runs on the IO
                    // dispatcher; it becomes true only when p equals 100.
                    activity.runOnUiThread { isDownloaded.value = p == 100 }
                }.startDownloadingRingtone()
            }
        } ?: activity.finishActivity()
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of closing the screen.
        throw e
    } catch (e: Exception) {
        activity.finishActivity()
    }
}
