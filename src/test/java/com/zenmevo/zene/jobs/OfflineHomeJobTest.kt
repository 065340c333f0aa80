/*
 * Starts the download work directly and waits for it to succeed. Only then does it cut the network
 * and launch the app, checking that the home shows offline mode and plays the downloaded song from
 * its file.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.Speaker
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(shadows = [Speaker::class])
class OfflineHomeJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun withoutANetworkTheHomeShowsOfflineModeAndPlaysTheDownloadedSong() {
        // What a song's Download button does (OfflineDownloadJobTest), while the device is online.
        OfflineDownloadManager.startOfflineDownloadWorkManager("nvLgtCity01")
        val file = host.waitForTheDownload("nvLgtCity01")
        // The network goes away before launch, so the first home the app builds has no network.
        host.goOffline()
        host.launch()
        host.waitForText("Offline mode")
        host.tap("Neon Heart")
        host.waitForThePlayerOn(file)
    }
}
