/*
 * Tests HomeNavViewModel, built over the config server. Assignments and setter calls must reach
 * the same state, the apps panel is fetched from the config server, and the online flag follows
 * the capabilities set on Robolectric's shadow ConnectivityManager. Each test gets a fresh view
 * model, and close cancels its scope.
 */
package com.zenmevo.zene.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.domain.HomeNavigation
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AndroidJUnit4::class)
class HomeNavViewModelTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own view model and its own config
     * manager.
     */
    private val vm = HomeNavViewModel(HomeVmNet.configServer())

    @After
    fun close() = vm.viewModelScope.cancel()

    @Test
    fun screensAssignOrCallSetAndReadTheSameState() {
        // Writes through the property and reads through homeNavV, then the reverse through
        // setHomeNav, so both paths must share one state.
        vm.homeNav = HomeNavigation.SETTINGS
        assertEquals(HomeNavigation.SETTINGS, vm.homeNavV)
        vm.setHomeNav(HomeNavigation.HOME)
        assertEquals(HomeNavigation.HOME, vm.homeNav)

        vm.artists = "Nova Lights"
        vm.setAlbum("MPREb_novaCityNights01")
        vm.setSongDetailsDialog(MusicData(name = "Neon Heart"))
        assertEquals("Nova Lights", vm.selectedArtists)
        assertEquals("MPREb_novaCityNights01", vm.selectedAlbum)
        assertEquals("Neon Heart", vm.songDetailDialog?.name)
        // Clearing works the same both ways: an empty string through the setter or the property,
        // and null for the dialog.
        vm.setArtists("")
        vm.album = ""
        vm.songDetailsDialog = null
        assertTrue(vm.selectedArtists.isEmpty() && vm.selectedAlbum.isEmpty())
        assertNull(vm.songDetailDialog)

        vm.setSongShareDialog("https://zene.example/s/abc")
        assertEquals("https://zene.example/s/abc", vm.songShareDialog.value)
    }

    @Test
    fun theOtherAppsPanelComesFromTheConfigServer() {
        vm.getAppDownloadResponse()
        // The fetch is asynchronous, so the test polls until the value is no longer null.
        awaitVm("apps") { vm.downloadsAppLists.value != null }
        assertEquals("Our other apps", vm.downloadsAppLists.value?.text)
        assertEquals(1, vm.downloadsAppLists.value?.lists?.size)
    }

    @Test
    fun withoutANetworkHomeIsOffline() {
        val cm = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities that carry NET_CAPABILITY_INTERNET are attached to the active network.
        // checkAndSetOnlineStatus then reads them and reports online.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        vm.checkAndSetOnlineStatus()
        assertTrue(vm.isOnline())

        // With null capabilities on the same network, the same check reports offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        vm.checkAndSetOnlineStatus()
        assertFalse(vm.isOnline())
    }
}
