/*
 * Checks the Wi-Fi-only download setting on a cellular connection. Robolectric's
 * ConnectivityManager is given capabilities for the active network with cellular transport and
 * validated internet, and the setting is stored as on. A download started without force must
 * finish without leaving the song's file. Starting the same download again with force = true must
 * then write that file.
 */
package com.zenmevo.zene.jobs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import java.io.File
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The rule of the Wi-Fi-only setting, run by the app's own WorkManager and worker factory. */
@RunWith(AndroidJUnit4::class)
class WifiOnlyDownloadTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun onMobileDataTheWifiOnlySettingHoldsTheDownloadUntilForced() {
        val connectivity = host.app.getSystemService(ConnectivityManager::class.java)!!
        // INTERNET and VALIDATED are added so the network counts as working. A held download is
        // then down to the cellular transport, not to a missing connection.
        val mobileData = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // The capabilities are attached to the current activeNetwork, so whatever the app checks
        // for that network sees cellular.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, mobileData)
        runBlocking { DataStorageSettingsManager.doOfflineDownloadWifiSettings(flowOf(true)) }

        OfflineDownloadManager.startOfflineDownloadWorkManager("nvLgtCity01")
        // The path from waitForTheDownload is used as the song's file, and its absence shows that
        // the unforced run wrote nothing.
        val file = File(host.waitForTheDownload("nvLgtCity01"))
        assertFalse(file.exists())

        // The card's download button, confirmed in its dialog, forces it.
        OfflineDownloadManager.startOfflineDownloadWorkManager("nvLgtCity01", force = true)
        // The same path is polled, so the forced run must write exactly where the held one would
        // have.
        host.waitFor("the forced download") { file.exists() }
    }
}
