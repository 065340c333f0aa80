/*
 * Tests the top-artists state of JsoupScrapViewModel. topArtistsOf builds the view model around a
 * given scraper and collects its states until the first Success or Error. A scraper over the
 * Last.fm client yields Loading and then four artists; a scraper whose flow throws must end in
 * Error.
 */
package com.zenmevo.zene.viewmodel

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsInterface
import com.zenmevo.zene.domain.MusicData
import java.io.IOException
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class JsoupScrapViewModelTest {
    /**
     * Calls no load method: the view model starts loading on construction, and the collected
     * states show it.
     */
    private fun topArtistsOf(scrap: TopArtistsPlaylistsScrapsInterface): List<DataResponse<List<MusicData>>> {
        val vm = JsoupScrapViewModel(scrap)
        return States { vm.topArtists }.await { it is DataResponse.Success || it is DataResponse.Error }
    }

    @Test
    fun theHomeScreensTopArtistsLoadOnce() {
        val states = topArtistsOf(TopArtistsPlaylistsScrapsImpl(Clients().lastFM))
        // Everything before the final state is a single Loading, so the list loads once and never
        // passes through Empty or Error.
        assertEquals(listOf(DataResponse.Loading), states.dropLast(1))
        val artists = (states.last() as DataResponse.Success).item
        assertEquals(listOf("Nova Lights", "DJ Orbit", "River Stone", "Maya Keys"), artists.map { it.name })
    }

    @Test
    fun aFailedScrapeIsAnError() {
        val failing = object : TopArtistsPlaylistsScrapsInterface {
            // The flow throws when collected, not when topArtists is called, so the failure has to
            // surface through the view model's collection.
            override suspend fun topArtists() = flow<List<MusicData>> { throw IOException("offline") }
        }
        assertTrue(topArtistsOf(failing).last() is DataResponse.Error)
    }
}
