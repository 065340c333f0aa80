/*
 * Tests HomeApiViewModel against the replacement server. HomeVmNet builds one YouTube client and
 * one Last.fm client over a single config source, and homeApi wires them, with the radio, upload,
 * IP, Spotify, Billboard and calendar clients, into a view model. Each test starts loads and then
 * polls the view model's state with awaitVm until it reaches Success or Error. VmStates records
 * the kinds of state seen while a load runs. Every view model built is kept in vms, so close can
 * cancel its scope after the test.
 */
package com.zenmevo.zene.viewmodel

import android.os.Looper
import android.provider.CalendarContract
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.CalenderEventsTest
import com.zenmevo.zene.data.onlinesongs.billboard.BillboardImpl
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImpl
import com.zenmevo.zene.data.onlinesongs.ip.implementation.IpJsonImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImpl
import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImpl
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.data.utils.calender.CalenderEvents
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.remoteconfig.RemoteConfigApiKeyResponse
import com.zenmevo.zene.presenter.ui.home.online.radio.RadioFavListRemove
import com.zenmevo.zene.server.ReplacementServer
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The app's online clients, against the replacement server, with the config server's keys. */
internal class HomeVmNet(val config: RemoteConfigInterface = configServer()) {
    /**
     * The Spotify and Billboard clients in homeApi, and lastFM below, reuse this one YouTube
     * client, so they all read keys from the same config.
     */
    val youtube = YoutubeAPIImpl(
        RetrofitAPIModule.retrofitYoutubeMusicApiService(), RetrofitAPIModule.retrofitYoutubeApiService(),
        config, YoutubeScrapsImpl()
    )
    /**
     * Last.fm is handed the YouTube client and the config, so its sections depend on both.
     */
    val lastFM = LastFMImpl(RetrofitAPIModule.retrofitLastFMApiService(), youtube, config)

    companion object {
        // Calls ReplacementServer.startForTests before building the manager, so the manager's
        // first key fetch goes out only after that call has run.
        fun configServer(): RemoteConfigInterface {
            ReplacementServer.startForTests()
            return RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService())
        }

        /** Keys every host refuses, as after a bad answer of the config server. */
        fun refusedKeys() = object : RemoteConfigInterface {
            // Every key is the literal "bad", with the last one written as "bad:bad". The shown
            // code never consults appDownloadLists here and only uses this config for key lookups.
            override suspend fun allApiKeys() = RemoteConfigApiKeyResponse("bad", "bad", "bad", "bad", "bad:bad")
            override suspend fun appDownloadLists() = null
        }.also { ReplacementServer.startForTests() }
    }
}

@RunWith(AndroidJUnit4::class)
class HomeApiViewModelTest {
    /**
     * Passes net.config both to the view model directly and inside the Spotify client. The also
     * step records the view model in vms so close cancels it.
     */
    private fun homeApi(net: HomeVmNet = HomeVmNet()) = HomeApiViewModel(
        OnlineRadioImpl(RetrofitAPIModule.retrofitOnlineRadioService()), FileUploaderImpl(), net.config,
        IpJsonImpl(RetrofitAPIModule.retrofitIpJsonService(), RetrofitAPIModule.retrofitAwsIpJsonService()),
        SpotifyAPIImpl(RetrofitAPIModule.retrofitSpotifyApiService(), net.youtube, net.config),
        BillboardImpl(net.youtube), net.youtube, net.lastFM, CalenderEvents(ApplicationProvider.getApplicationContext())
    ).also { vms.add(it) }

    /**
     * Without this list and close, loads started in one test could keep writing state into the
     * next test's run.
     */
    private val vms = ArrayList<HomeApiViewModel>()
    /**
     * bay and jazz are the radio ids that the favourites and details tests expect: removing bay
     * leaves "Jazz Night FM", and radioDetails(jazz) returns "Jazz Night FM".
     */
    private val bay = "9a1c0b2e-0000-4000-8000-000000000001"
    private val jazz = "9a1c0b2e-0000-4000-8000-000000000002"

    @After
    fun close() = vms.forEach { it.viewModelScope.cancel() }

    /**
     * The cast throws ClassCastException for Loading, Empty or Error, so call it only after
     * awaiting a Success.
     */
    private fun <T> DataResponse<T>.item() = (this as DataResponse.Success).item

    @Test
    fun runIpStoresThePlaceAndLoadsTheHomeSections() {
        val vm = homeApi()
        // The recorder is opened before runIp, so the starting Empty is its first entry. use
        // disposes the observer once the section has loaded.
        VmStates { vm.topCountryTrendingSongs }.use { trending ->
            vm.runIp()
            awaitVm("country songs") { vm.topCountryTrendingSongs is DataResponse.Success }
            // Exactly Empty, then Loading, then Success: repeated writes of the same kind collapse
            // in VmStates, and no Error came in between.
            assertEquals(listOf("Empty", "Loading", "Success"), trending.kinds())
        }
        // runIp also stores the IP details in DataStorageManager, and the city is read from that
        // flow's first value.
        assertEquals("San Francisco", runBlocking { DataStorageManager.userIpDetails.first()?.city })
        assertEquals("Neon Heart", vm.topCountryTrendingSongs.item().first().name)

        // The other sections finish in no order the test fixes, so each one gets its own wait
        // before its assertions.
        awaitVm("country artists") { vm.topCountryArtists is DataResponse.Success }
        assertEquals(listOf("Nova Lights", "DJ Orbit"), vm.topCountryArtists.item().take(2).map { it.name })
        assertTrue(vm.topCountryArtists.item().all { it.type == MusicType.ARTISTS })
        awaitVm("global top") { vm.topGlobalTrendingSongs is DataResponse.Success }
        // Three groups of global songs, each holding three songs.
        assertEquals(listOf(3, 3, 3), vm.topGlobalTrendingSongs.item().map { it.size })
        awaitVm("new releases") { vm.freshAddedSongs is DataResponse.Success }
        assertEquals(listOf("Orbit Dance", "Golden Hour", "Coffee at Dawn"), vm.freshAddedSongs.item().map { it.name })
        awaitVm("billboard") { vm.mostPlayingSong is DataResponse.Success }
        awaitVm("city radios") { vm.onlineRadio is DataResponse.Success }
        assertEquals(listOf("Bay Pop Radio"), vm.onlineRadio.item().map { it.name })
    }

    @Test
    fun refusedKeysLeaveTheSectionsInError() {
        // Builds the clients over refusedKeys, so the config hands them the "bad" keys.
        val vm = homeApi(HomeVmNet(HomeVmNet.refusedKeys()))
        vm.runs()
        // Both song sections must end in Error. A section that stays Loading or reaches Success
        // keeps the wait going.
        awaitVm("errors") {
            vm.topCountryTrendingSongs is DataResponse.Error && vm.topGlobalTrendingSongs is DataResponse.Error
        }
    }

    @Test
    fun radiosOfTheCountryBySearchAndTheFavourites() {
        val vm = homeApi()
        // The stations are written on the main thread: a lazy list's derived state that reads them
        // keeps its old value when another thread writes them while it reads.
        val writers = ConcurrentHashMap.newKeySet<Thread>()
        // Records the thread of every global snapshot write until the observer is disposed, before
        // the assertion, so later writes do not count.
        val watch = Snapshot.registerGlobalWriteObserver { writers.add(Thread.currentThread()) }
        vm.onlineRadiosInCountry()
        awaitVm("country radios") { vm.onlineRadioAll is DataResponse.Success }
        watch.dispose()
        // Only the main looper's thread may appear among the writers.
        assertEquals(setOf(Looper.getMainLooper().thread), writers)
        assertEquals(listOf("Bay Pop Radio", "Jazz Night FM"), vm.onlineRadioAll.item().map { it.name })
        vm.onlineRadiosSearch("mumbai")
        // Waits for the size to become 1, because before the search the same state already held a
        // two-station Success.
        awaitVm("search") { (vm.onlineRadioAll as? DataResponse.Success)?.item?.size == 1 }
        assertEquals("Mumbai Beats", vm.onlineRadioAll.item()[0].name)

        // Replaces the stored favourites with a fixed flow of both ids, so favouriteRadios reads
        // exactly two stations.
        DataStorageManager.favouriteRadioList = flowOf(arrayOf(bay, jazz))
        vm.favouriteRadios(true)
        awaitVm("favourites") { (vm.favouriteRadio as? DataResponse.Success)?.item?.size == 2 }
        // Unfavouriting through the radio list's own remover reloads the rest.
        runBlocking { RadioFavListRemove(vm, mutableStateOf(bay)).removeFavourite() }
        awaitVm("one left") { (vm.favouriteRadio as? DataResponse.Success)?.item?.map { it.name } == listOf("Jazz Night FM") }
    }

    @Test
    fun sharedLinksSearchesAndTheArtistsToPick() {
        val vm = homeApi()
        // Five loads are started at once, and each one is awaited separately below.
        vm.ytMusicSongDetails("rvStnRoad01")
        vm.radioDetails(jazz)
        vm.searchData("thunder")
        vm.searchTextSuggestions("Midn")
        vm.topArtistsSelects()
        awaitVm("song") { vm.ytMusicSearch is DataResponse.Success }
        assertEquals("Thunder Road", vm.ytMusicSearch.item().name)
        awaitVm("radio") { vm.radioDetails is DataResponse.Success }
        assertEquals(listOf("Jazz Night FM"), vm.radioDetails.item().map { it.name })
        awaitVm("search") { vm.searchData is DataResponse.Success }
        // songs is nullable, so the assertion fails with a NullPointerException if the search
        // returns no song list.
        assertEquals(listOf("Thunder Road"), vm.searchData.item().songs!!.map { it.name })
        awaitVm("suggestions") { vm.searchTextSuggestions.isNotEmpty() }
        // The server's suggestion comes back lower-cased and typed as TEXT.
        assertEquals(listOf("midnight drive" to MusicType.TEXT), vm.searchTextSuggestions.map { it.name to it.type })
        awaitVm("top artists") { vm.topArtistsSelect is DataResponse.Success }
        assertEquals(4, vm.topArtistsSelect.item().size)

        // Picking an artist shows the artists like it.
        vm.topArtistsSearch("River Stone")
        // The cast is direct because the list is already a Success. The wait ends when picking an
        // artist shrinks the list below the four artists on offer.
        awaitVm("similar") { (vm.topArtistsSelect as DataResponse.Success).item.size < 4 }
        assertTrue(vm.topArtistsSelect.item().none { it.name == "River Stone" })
    }

    @Test
    fun todaysEventsAndTheProfilePictureUpload() {
        val vm = homeApi()
        // Registers DeviceCalendar as the provider for CalendarContract.AUTHORITY, so
        // CalenderEvents reads today's events from it.
        Robolectric.setupContentProvider(CalenderEventsTest.DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        vm.getTodayEvents()
        awaitVm("events") { vm.calenderTodayEvents.isNotEmpty() }
        assertEquals("Standup", vm.calenderTodayEvents[0].title)

        // A temporary three-byte JPEG-named file is enough for the upload client to send.
        val picture = File.createTempFile("profile", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.fileUploader(picture)
        awaitVm("upload") { vm.fileUpload is DataResponse.Success }
        assertTrue(vm.fileUpload.item().startsWith("https://"))
        // A file of that name is expected not to exist in the temp directory, so the same upload
        // path must end in Error.
        vm.fileUploader(File(picture.parent, "missing.jpg"))
        awaitVm("failed upload") { vm.fileUpload is DataResponse.Error }
    }
}
