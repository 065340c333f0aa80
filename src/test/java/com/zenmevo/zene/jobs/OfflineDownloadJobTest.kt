/*
 * Downloads a song from its long-press menu and checks that the download work succeeds and that
 * tapping the song plays the downloaded file. Other tests in this package share the two extension
 * helpers. waitForTheDownload waits for the song's unique work and returns the file path.
 * waitForThePlayerOn waits until the player service plays that path.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.Speaker
import com.zenmevo.zene.service.PlayerService
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The song's file, once its download work has ended (the card's ring is gone). */
internal fun AppHost.waitForTheDownload(songId: String): String {
    waitFor("the download of $songId to end") {
        // The unique work name is built from the song id, so the id must match the one the
        // download was started with. Any SUCCEEDED entry is enough.
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("offline_download_$songId").get()
            .any { it.state == WorkInfo.State.SUCCEEDED }
    }
    // The path is built from songDownloadPath, the id and .mp3, not read from the work's result.
    return File(OfflineDownloadManager.songDownloadPath, "$songId.mp3").path
}

internal fun AppHost.waitForThePlayerOn(file: String) = waitFor("$file to play") {
    // A null service, player or media item makes the expression non-true, so the wait goes on.
    PlayerService.service.value?.player?.let { it.isPlaying && it.currentMediaItem?.localConfiguration?.uri.toString() == file } == true
}

@RunWith(AndroidJUnit4::class)
@Config(shadows = [Speaker::class])
class OfflineDownloadJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aSongsDownloadPutsItIntoMyMusicAndItPlaysFromItsFile() {
        host.launch()
        host.passSplash()
        host.scrollTo("Neon Heart")
        host.longPress("Neon Heart")
        host.tap("Download", exact = true)
        host.tap("My music", exact = true)
        host.scrollTo("Offline downloaded")
        val file = host.waitForTheDownload("nvLgtCity01")
        host.tap("Neon Heart")
        host.waitForThePlayerOn(file)
    }
}
