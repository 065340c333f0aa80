/*
 * Tests RoomDbViewModel over in-memory Room (HomeVmRoom) and the HomeVmNet clients, whose
 * refusedKeys variant makes the outside calls fail. Tests seed recent plays through the
 * recent-played DAO, call init() and poll each home section with awaitVm until it reaches Success
 * or Error. Every view model made through roomDb is kept, so close() can cancel its viewModelScope
 * before the databases are closed.
 */
package com.zenmevo.zene.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import com.zenmevo.zene.data.db.artistsfeed.FeedPostType
import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import com.zenmevo.zene.domain.MusicType
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RoomDbViewModelTest {
    private val db = HomeVmRoom()
    private val vms = ArrayList<RoomDbViewModel>()
    /**
     * Uses the default HomeVmNet unless a test passes one, and records each instance for cleanup.
     */
    private fun roomDb(net: HomeVmNet = HomeVmNet()) = RoomDbViewModel(db.room, net.youtube).also { vms.add(it) }

    @After
    fun close() {
        // Cancelled before db.close() so that no view-model coroutine is still at work when the
        // databases close.
        vms.forEach { it.viewModelScope.cancel() }
        db.close()
    }

    /**
     * Throws ClassCastException when the section is not Success, which fails the test at that
     * point.
     */
    private fun <T> DataResponse<T>.item() = (this as DataResponse.Success).item

    private fun played() = runBlocking {
        // Two songs by two artists, which is the pair artistsFans is expected to return below.
        db.recent.insertOrUpdate(RecentPlayedEntity("nvLgtCity01", "Neon Heart", "Nova Lights", null, 2, 3))
        db.recent.insertOrUpdate(RecentPlayedEntity("rvStnRoad01", "Thunder Road", "River Stone", null, 1, 1))
    }

    @Test
    fun initBuildsTheHomeSectionsFromWhatWasPlayed() {
        played()
        val vm = roomDb()
        // The watcher is opened before init() so that the Empty, Loading, Success order is caught,
        // and use closes it afterwards.
        VmStates { vm.songsYouMayLike }.use { mayLike ->
            vm.init()
            awaitVm("songs you may like") { vm.songsYouMayLike is DataResponse.Success }
            assertEquals(listOf("Empty", "Loading", "Success"), mayLike.kinds())
        }
        assertTrue(vm.songsYouMayLike.item().isNotEmpty())
        awaitVm("albums") { vm.albumsYouMayLike is DataResponse.Success }
        assertTrue(vm.albumsYouMayLike.item().all { it.type == MusicType.ALBUMS })
        awaitVm("suggestions") { vm.songsSuggestionForUsersTop is DataResponse.Success }
        assertTrue(vm.songsSuggestionForUsersTop.item().all { it.size <= 3 })
        // Few suggestions all go to the top rows, and the list below them is empty.
        assertEquals(DataResponse.Success(emptyList<Any>()), vm.songsSuggestionForUsers)
        awaitVm("fans") { vm.artistsFans is DataResponse.Success }
        assertEquals(setOf("Nova Lights", "River Stone"), vm.artistsFans.item().map { it.artistsName }.toSet())
    }

    @Test
    fun withNothingPlayedTheArtistsPickedOnTheFirstStartAreUsed() {
        val vm = roomDb()
        // With no recent plays, init() builds songsYouMayLike only from the artists handed in
        // here.
        vm.updateList(mutableStateListOf("Maya Keys"))
        vm.init()
        awaitVm("songs of the picked artist") { vm.songsYouMayLike is DataResponse.Success }
        assertEquals(setOf("Maya Keys"), vm.songsYouMayLike.item().map { it.artists }.toSet())
    }

    @Test
    fun refusedKeysLeaveTheSectionsInError() {
        played()
        // With refusedKeys the suggestion sections must end in Error, not stay Loading.
        val vm = roomDb(HomeVmNet(HomeVmNet.refusedKeys()))
        vm.init()
        awaitVm("errors") {
            vm.songsSuggestionForUsers is DataResponse.Error && vm.songsSuggestionForUsersTop is DataResponse.Error &&
                vm.artistsSuggestionForUsers is DataResponse.Error
        }
    }

    @Test
    fun anArtistIsPinnedAndUnpinnedAndTheFeedFollows() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Test WorkManager must be set up before pinning, because a pin enqueues feed work.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val vm = roomDb()
        vm.addOrRemoveArtists("Nova Lights")
        // getPinnedArtists is a flow, and first() reads the current pins.
        awaitVm("pinned") { vm.getPinnedArtists().first().map { it.name } == listOf("Nova Lights") }
        // A pin queues the feed's refresh two seconds later.
        awaitVm("feed work") {
            WorkManager.getInstance(context).getWorkInfosForUniqueWork("artists_info_work_manager").get().isNotEmpty()
        }
        // A feed post for the pinned artist is written directly, then artistsFeeds() reloads the
        // feed.
        db.room.insert(ArtistsFeedEntity(null, "Nova Lights", "nova", 5, FeedPostType.NEWS, "n", false, "T", "D", "p")).first()
        vm.artistsFeeds()
        awaitVm("feed") { vm.artistsFeeds.first().size == 1 }

        // The same name in another case unpins it, and its posts leave the feed.
        vm.addOrRemoveArtists("nova lights")
        // Both conditions are polled together because the unpin and the feed update can land at
        // different times.
        awaitVm("unpinned") { vm.getPinnedArtists().first().isEmpty() && vm.artistsFeeds.first().isEmpty() }
    }
}
