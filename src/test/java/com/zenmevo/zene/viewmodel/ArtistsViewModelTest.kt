/*
 * Drives ArtistsViewModel against client implementations built from RetrofitAPIModule, with the
 * last.fm, YouTube and photo clients taken from Clients. Each test calls a loading method and then
 * waits, through States or waitFor, for the view model's DataResponse fields to settle before
 * checking their content. awaitSeen's result is checked as the list of sampled values, which lets
 * a test assert the Loading phases as well as the end state. A Clients built with noConfig = true
 * makes the sections that depend on keys end in Error.
 */
package com.zenmevo.zene.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick.SongKickScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud.SoundcloudScrapsImpl
import com.zenmevo.zene.data.onlinesongs.news.implementation.GoogleNewsImpl
import com.zenmevo.zene.data.onlinesongs.soundcloud.implementation.SoundCloudImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.service.PlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ArtistsViewModelTest {
    private fun artistsViewModel(c: Clients) = ArtistsViewModel(
        c.lastFM, c.youtube, BingScrapsImpl(),
        SoundCloudImpl(RetrofitAPIModule.retrofitSoundCloudService(), SoundcloudScrapsImpl()), SongKickScrapsImpl(),
        SongDownloaderImpl(RetrofitAPIModule.retrofitSaveFromDownloaderService()),
        GoogleNewsImpl(RetrofitAPIModule.retrofitGoogleNewsService()), c.pinterest
    )

    /**
     * item casts to Success and throws for any other state, so it is only called after a wait has
     * seen Success.
     */
    private fun <T> DataResponse<T>.item() = (this as DataResponse.Success).item

    /**
     * These are the seven sections an artist page loads; the page test requires all of them to end
     * in Success.
     */
    private fun ArtistsViewModel.pageStates() = listOf(
        artistsDesc, artistsImage, artistsEvents, artistsTopSongs, artistsNews, searchData, artistSocialProfile
    )

    @Test
    fun anArtistPageLoadsEverySection() {
        val vm = artistsViewModel(Clients())
        // Each sample pairs the first three section states with the first photo entry, so both the
        // joint Loading phase and the "loading" placeholder can be found among the samples.
        val states = States { vm.pageStates().take(3) to vm.artistsImages.toList().firstOrNull() }
        vm.artistsInfo("Nova Lights")
        val seen = states.awaitSeen {
            vm.pageStates().all { s -> s is DataResponse.Success } && vm.artistsVideoURL.isNotEmpty() &&
                vm.artistsImages.size == 20
        }
        // Shows that the first three sections were all Loading at the same moment at some point
        // before settling.
        assertTrue(seen.any { s -> s.first.all { it == DataResponse.Loading } })
        // The photo list starts with a "loading" entry that is later removed, as the end of the
        // test checks.
        assertTrue(seen.any { it.second == "loading" })

        assertTrue(vm.artistsDesc.item().startsWith("Nova Lights is a synth-pop singer"))
        assertTrue(vm.artistsImage.item().startsWith("https://"))
        assertEquals(listOf("City Nights Tour", "Nova Lights Live"), vm.artistsEvents.item()!!.map { it.eventName })
        assertEquals(setOf("Neon Heart", "Midnight Drive", "Golden Hour", "Orbit Dance"), vm.artistsTopSongs.item().map { it.name }.toSet())
        // One page of news, newest first.
        assertEquals("Nova Lights announces the City Nights Tour - Billboard", vm.artistsNews.item().single()[0].title)
        // Only the album ids of the search result are compared; its other lists are not checked
        // here.
        assertEquals(listOf("MPREb_novaCityNights01"), vm.searchData.item().albums!!.map { it.songId })
        assertTrue(vm.artistsVideoURL.contains("OM.nvLgtCity01"))
        // The follower count comes from the social profile section, which for this artist must be
        // a Success.
        assertEquals(48200, vm.artistSocialProfile.item().followersCount)
        // Five photo searches of the same four Pinterest pins; the "loading" entry is gone.
        assertEquals(4, vm.artistsImages.distinct().size)
        assertTrue("loading" !in vm.artistsImages)
    }

    @Test
    fun anUnknownArtistHasNoImageNewsOrProfile() {
        val vm = artistsViewModel(Clients())
        vm.artistsInfo("Nobody Known")
        waitFor {
            vm.artistsImage is DataResponse.Success && vm.artistsNews is DataResponse.Success &&
                vm.artistSocialProfile == DataResponse.Empty && vm.searchData is DataResponse.Success
        }
        // For an unknown artist, the image is an empty Success rather than an Error, and the
        // profile is Empty.
        assertEquals("", vm.artistsImage.item())
        assertTrue(vm.artistsNews.item().isEmpty())
        assertEquals("", vm.artistsVideoURL)
    }

    @Test
    fun withoutApiKeysTheArtistAndItsSongsAreErrors() {
        val vm = artistsViewModel(Clients(noConfig = true))
        vm.artistsInfo("Nova Lights")
        // Without keys, the image and search sections fail, while the radio check below still goes
        // through its states.
        waitFor { vm.artistsImage is DataResponse.Error && vm.searchData is DataResponse.Error }

        val radio = States { vm.radioStatus }
        vm.startArtistsRadioPlaylist("Nova Lights")
        // Empty, then Loading, then Empty again: without keys the radio ends where it started, and
        // the next lines check that no service was started.
        assertEquals(listOf(DataResponse.Empty, DataResponse.Loading, DataResponse.Empty), radio.awaitSeen { it.size == 3 })
        // Idling runs any service start posted to the main thread before nextStartedService is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedService)
    }

    @Test
    fun theWallpaperEditorGetsPhotosOfEachArtist() {
        val vm = artistsViewModel(Clients())
        vm.searchUsers(listOf("Nova Lights", " DJ Orbit "))
        // Two names with 20 photos each give 40 entries, and 8 distinct ones means each artist
        // gets its own four photos.
        waitFor { vm.artistsImages.size == 40 }
        assertEquals(8, vm.artistsImages.distinct().size)
    }

    @Test
    fun theArtistRadioStartsThePlayer() {
        val vm = artistsViewModel(Clients())
        val radio = States { vm.radioStatus }
        vm.startArtistsRadioPlaylist("River Stone")
        // This is the same sequence of states as in the keyless run; here the difference shows in
        // the service that gets started.
        assertEquals(listOf(DataResponse.Empty, DataResponse.Loading, DataResponse.Empty), radio.awaitSeen { it.size == 3 })
        // The song is handed to the player: its service is asked for.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedService
        // Only the class name of the started component is compared, so any start intent aimed at
        // PlayerService passes.
        assertEquals(PlayerService::class.java.name, started.component?.className)
    }
}
