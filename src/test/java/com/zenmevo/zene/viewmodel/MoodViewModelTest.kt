/*
 * Tests MoodViewModel's three mood sections: a gif, the mood's videos and its top songs. The load
 * helper calls moodData and waits until each section has been seen Loading and none is Loading any
 * longer. Clients supplies the YouTube client and config to the Giphy and Spotify clients, and
 * with noConfig every section ends in Error.
 */
package com.zenmevo.zene.viewmodel

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImpl
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MoodViewModelTest {
    private fun moodViewModel(c: Clients) = MoodViewModel(
        GiphyImpl(RetrofitAPIModule.retrofitGiphyService(), c.config), c.youtube,
        SpotifyAPIImpl(RetrofitAPIModule.retrofitSpotifyApiService(), c.youtube, c.config)
    )

    /** Loads the mood; returns the states seen, once every section has loaded. */
    private fun MoodViewModel.load(mood: String): List<Triple<Any, Any, Any>> {
        // Reads all three states as one Triple after each write, so one entry shows their combined
        // values at that moment.
        val states = States { Triple(gifMood, songMood, topSongs) }
        moodData(mood)
        // Requiring a Loading for each section keeps the wait from ending on the states held
        // before moodData has begun.
        return states.awaitSeen { seen ->
            seen.any { it.first == DataResponse.Loading } && seen.any { it.second == DataResponse.Loading } &&
                seen.any { it.third == DataResponse.Loading } && seen.last().toList().none { it == DataResponse.Loading }
        }
    }

    @Test
    fun aMoodPageLoadsItsGifVideosAndTopSongs() {
        val vm = moodViewModel(Clients())
        vm.load("happy")
        assertEquals(DataResponse.Success("gfHappyDance01"), vm.gifMood)
        val videos = (vm.songMood as DataResponse.Success).item
        // Compared as sets, because the order in which the videos and songs arrive is not checked.
        assertEquals(setOf("nvLgtCity01", "nvLgtCity03", "djOrbSat001"), videos.map { it.songId }.toSet())
        val top = (vm.topSongs as DataResponse.Success).item
        assertEquals(setOf("Neon Heart", "Golden Hour", "Satellite Love"), top.map { it.name }.toSet())
    }

    @Test
    fun aMoodWithoutAGifLeavesTheGifEmpty() {
        val vm = moodViewModel(Clients())
        vm.load("energetic")
        // "energetic" has no gif, so the gif stays Empty rather than Error, while the videos still
        // load three items.
        assertEquals(DataResponse.Empty, vm.gifMood)
        assertEquals(3, (vm.songMood as DataResponse.Success).item.size)
    }

    @Test
    fun withoutApiKeysEverySectionIsAnError() {
        val vm = moodViewModel(Clients(noConfig = true))
        vm.load("happy")
        assertTrue(vm.gifMood is DataResponse.Error)
        assertTrue(vm.songMood is DataResponse.Error)
        assertTrue(vm.topSongs is DataResponse.Error)
    }
}
