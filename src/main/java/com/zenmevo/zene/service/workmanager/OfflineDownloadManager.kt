/*
 * Downloads one song, named in the worker's input data, into the app's offline folder and records
 * its progress in its database row, then fills in lyrics for finished downloads. doWork skips a
 * song that is already complete and takes the saved row or builds one from YouTube details. It
 * parks the row at -1 when the Wi-Fi-only setting blocks the download. Otherwise it streams the
 * audio through a temporary file and saves each rise in whole percent. The save helper changes the
 * one row object and inserts it again, so every step writes the same entity.
 */
package com.zenmevo.zene.service.workmanager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.data.db.impl.RoomDBInterface
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderInterface
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.utils.Utils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Downloads one song to songDownloadPath/<songId>.mp3 and keeps its row in offline_songs_db:
 * progress 0 to 100 while the file comes in, -1 when it waits for Wi-Fi (the Wi-Fi-only setting
 * is on, not forced and the phone is on another network) or failed. Then it looks up the lyrics
 * of the downloaded songs that have not been looked up yet.
 */
@HiltWorker
class OfflineDownloadManager @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val songDownloaderImpl: SongDownloaderInterface,
    private val subtitlesScrap: SubtitlesScrapsImplInterface,
    private val youtubeAPIImpl: YoutubeAPIImplInterface,
    private val roomDatabase: RoomDBInterface,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Without an id the request can never succeed, so it fails at once.
        val songId = inputData.getString(SONG_ID) ?: return Result.failure()
        val force = inputData.getBoolean(FORCE, false)
        val file = File(songDownloadPath, "$songId.mp3")

        val saved = roomDatabase.offlineSongDetails(songId).first()
        // Only a row at 100 whose file is present counts as done; a missing file or any other
        // progress starts the download again.
        if (saved?.progress == 100 && file.exists()) return Result.success()

        val song = try {
            // A saved row keeps its original time and fields. A new one starts at progress 0 with
            // the target file path.
            saved ?: youtubeAPIImpl.songDetail(songId).firstOrNull()?.let {
                OfflineDownloadedEntity(
                    songId, it.name ?: "", it.artists ?: "", it.thumbnail ?: "", file.path,
                    System.currentTimeMillis(), 0, null, null
                )
            }
        } catch (e: Exception) {
            Utils.printStack(e)
            null
        } ?: return Result.failure()

        // Parked rather than failed: the row shows -1 and the work ends with success, so the song
        // downloads only when a new request runs, forced or on Wi-Fi.
        if (!force && DataStorageSettingsManager.doOfflineDownloadWifiSettings.first() && !isOnWifi()) {
            save(song, -1)
            return Result.success()
        }

        try {
            // Progress 0 is written first, so the row shows the download as started while the url
            // is looked up.
            save(song, 0)
            val url = songDownloaderImpl.download(songId).first() ?: throw IllegalStateException("no audio for $songId")
            // Each reported percent is written to the row. download never reports 100, so 100 is
            // written only after the rename has succeeded.
            download(url, file) { save(song, it) }
            save(song, 100)
        } catch (e: Exception) {
            Utils.printStack(e)
            // Any failure in the lookup, the transfer or the rename marks the row -1, the same
            // value as waiting for Wi-Fi.
            save(song, -1)
            return Result.failure()
        }

        // Lyrics are searched only after a successful download, and their errors do not change the
        // result.
        searchLyrics()
        return Result.success()
    }

    private suspend fun save(song: OfflineDownloadedEntity, progress: Int) {
        // Changes the passed row in place, so the caller's entity carries the latest progress into
        // the next save.
        song.progress = progress
        roomDatabase.insert(song).collect()
    }

    private fun isOnWifi(): Boolean {
        val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as not on Wi-Fi.
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /** Writes to a temporary file first, so the player never finds half a song. */
    private suspend fun download(url: String, file: File, progress: suspend (Int) -> Unit) = withContext(Dispatchers.IO) {
        // The .part file sits in the same folder as the target, so the final rename stays within
        // that folder.
        val temp = File(file.parentFile, "${file.name}.part")
        file.parentFile?.mkdirs()
        RetrofitAPIModule.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IllegalStateException("no body for $url")
            // -1 when the server sends no length, which keeps the percent at 0 for the whole
            // transfer.
            val size = body.contentLength()
            var done = 0L
            var shown = 0
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        // Capped at 99, so 100 is left for doWork once the file is in place; for
                        // example, 3,000,000 of 4,000,000 bytes gives 75.
                        val percent = if (size > 0) (done * 100 / size).toInt().coerceAtMost(99) else 0
                        // Only a higher percent is reported, so at most 99 progress writes happen
                        // per download.
                        if (percent > shown) {
                            shown = percent
                            progress(percent)
                        }
                    }
                }
            }
        }
        // A failed rename throws, so doWork marks the row -1 instead of 100.
        if (!temp.renameTo(file)) throw IllegalStateException("cannot save $file")
    }

    /**
     * A song whose lookup fails stays without lyrics, to be looked up again after the next
     * download; one that has none gets subtitles = false.
     */
    private suspend fun searchLyrics() {
        // Only finished downloads are searched; rows still downloading or at -1 are skipped.
        roomDatabase.noLyricsSongs().first().filter { it.progress == 100 }.forEach { song ->
            try {
                val lyrics = subtitlesScrap.searchSubtitles(
                    MusicPlayerList(song.songName, song.songArtists, song.songId, song.thumbnail)
                ).first()
                song.lyrics = lyrics?.lyrics
                song.subtitles = lyrics?.subtitles ?: false
                roomDatabase.insert(song).collect()
            } catch (e: Exception) {
                Utils.printStack(e)
            }
        }
    }

    companion object {
        private const val SONG_ID = "song_id"
        private const val FORCE = "force"

        /**
         * Computed on each read, under the app's private files folder.
         */
        val songDownloadPath: File
            get() = File(ApplicationModule.context.filesDir, "offline_songs")

        /** force downloads over any network, whatever the Wi-Fi-only setting says. */
        fun startOfflineDownloadWorkManager(songId: String?, force: Boolean = false) {
            // A null id queues nothing.
            songId ?: return
            val request = OneTimeWorkRequestBuilder<OfflineDownloadManager>()
                .setInputData(workDataOf(SONG_ID to songId, FORCE to force))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP with a per-song name drops a new request while one for the same song is pending
            // or running, even when the new one has force set.
            WorkManager.getInstance(ApplicationModule.context)
                .enqueueUniqueWork("offline_download_$songId", ExistingWorkPolicy.KEEP, request)
        }
    }
}
