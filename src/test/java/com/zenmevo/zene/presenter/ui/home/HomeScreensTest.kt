package com.zenmevo.zene.presenter.ui.home

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToKey
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import com.zenmevo.zene.data.db.artistsfeed.FeedPostType
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import com.zenmevo.zene.presenter.ui.home.feed.ArtistsFeedView
import com.zenmevo.zene.presenter.ui.home.views.HomeOfflineView
import com.zenmevo.zene.presenter.ui.home.views.HomeView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.presenter.ui.home.online.radio.OnlineRadioView
import com.zenmevo.zene.presenter.ui.home.online.radio.OnlineRadioViewAllView
import com.zenmevo.zene.presenter.ui.home.views.SearchView
import com.zenmevo.zene.service.PlayerService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class HomeScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val vms = ScreenViewModels()

    @After
    fun close() = vms.close()

    // The view models write their state from background threads; their changes are sent on here,
    // as the app's UI thread does, before each look.
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(60_000) {
        Snapshot.sendApplyNotifications()
        condition()
    }

    private fun exists(text: String) = compose.onAllNodes(hasText(text, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty()

    private fun waitForText(text: String) = waitUntil { exists(text) }

    private val grid get() = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    @Test
    fun homeShowsTrendingSongsAlbumsAndSuggestionsAndASongOpensItsSheet() {
        runBlocking {
            vms.recent.insertOrUpdate(RecentPlayedEntity("nvLgtCity01", "Neon Heart", "Nova Lights", null, 2, 3))
            vms.recent.insertOrUpdate(RecentPlayedEntity("rvStnRoad01", "Thunder Road", "River Stone", null, 1, 1))
        }
        // what MainActivity.apis() starts
        vms.homeApi.runIp()
        vms.roomDb.init()
        compose.setContent { vms.show { HomeView() } }

        waitUntil { vms.roomDb.songsSuggestionForUsersTop is DataResponse.Success }
        val suggested = (vms.roomDb.songsSuggestionForUsersTop as DataResponse.Success).item.first().first()
        waitForText("Songs you may like to listen")
        waitForText(suggested.name!!)
        waitForText("Top songs in United States")
        waitUntil { vms.homeApi.topCountryTrendingSongs is DataResponse.Success }
        compose.waitForIdle()
        grid.performScrollToKey("nvLgtCity01")
        compose.onAllNodesWithText("Neon Heart").onFirst().performTouchInput { longClick() }
        assertEquals("nvLgtCity01", vms.homeNav.songDetailDialog?.songId)

        waitUntil { vms.roomDb.albumsYouMayLike is DataResponse.Success }
        compose.waitForIdle()
        grid.performScrollToNode(hasText("Albums for you"))
        grid.performScrollToKey("MPREb_novaCityNights01")
        compose.onNodeWithText("City Nights").performClick()
        assertEquals("MPREb_novaCityNights01", vms.homeNav.selectedAlbum)
    }

    @Test
    fun offlineTheHomeShowsTheDownloadedSongs() {
        runBlocking { vms.room.insert(OfflineDownloadedEntity("nvLgtCity01", "Neon Heart", "Nova Lights", "", "/p", 1, 100, null, null)).first() }
        compose.setContent { vms.show { HomeOfflineView() } }
        compose.onNodeWithText("Offline mode").assertExists()
        waitForText("Neon Heart")
    }

    @Test
    fun theFeedShowsThePinnedArtistsRowsOrItsEmptyMessages() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        compose.setContent { vms.show { ArtistsFeedView() } }
        waitForText("No pinned artists yet")

        runBlocking { vms.room.insert(PinnedArtistsEntity("Nova Lights", null, 1)).first() }
        waitForText("No update available right now")
        runBlocking {
            vms.room.insert(
                ArtistsFeedEntity(null, "Nova Lights", "nova", 1, FeedPostType.NEWS, null, false, "Nova Lights plays the bay", null, "https://news.example/nova")
            ).first()
        }
        waitForText("Nova Lights plays the bay")
        compose.onAllNodesWithText("Nova").onFirst().assertExists()
    }

    @Test
    fun searchSuggestsWhileTypingFindsSongsAlbumsAndArtistsAndKeepsTheQuery() {
        compose.setContent { vms.show { SearchView() } }
        compose.onNodeWithText("No search history").assertExists()

        compose.onNode(hasSetTextAction()).performTextInput("nova")
        waitForText("nova lights")
        compose.onNodeWithText("nova lights").performClick()

        waitForText("Neon Heart")
        grid.performScrollToNode(hasText("City Nights"))
        grid.performScrollToNode(hasText("Artists"))
        assertEquals(listOf("nova lights"), runBlocking { DataStorageManager.searchHistory.first()?.toList() })
    }

    @Test
    fun aTooShortSearchAsksForMoreCharacters() {
        compose.setContent { vms.show { SearchView() } }
        compose.onNode(hasSetTextAction()).performTextInput("abc")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.onNodeWithText("Enter more than 3 characters to search").assertExists()
    }

    @Test
    fun radiosListTheCountryFindByNameAndPlay() {
        compose.setContent { vms.show { OnlineRadioViewAllView() } }
        waitForText("Bay Pop Radio")
        grid.performScrollToNode(hasText("Jazz Night FM"))

        compose.onNode(hasSetTextAction()).performTextInput("jazz night")
        waitUntil { !exists("Bay Pop Radio") && exists("Jazz Night FM") }
        compose.onNodeWithText("Jazz Night FM").performClick()
        compose.waitForIdle()
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedService
        assertEquals(PlayerService::class.java.name, started?.component?.className)
    }

    @Test
    fun aFavouriteRadioIsRemovedAfterConfirming() {
        val bay = "9a1c0b2e-0000-4000-8000-000000000001"
        DataStorageManager.favouriteRadioList = flowOf(arrayOf(bay))
        vms.homeApi.favouriteRadios(true)
        compose.setContent { vms.show { OnlineRadioView() } }
        waitForText("Bay Pop Radio")

        compose.onNodeWithText("Bay Pop Radio").performTouchInput { longClick() }
        // the dialog's title, then its confirm button
        compose.onAllNodes(hasText("Remove radio from favourites"))[1].performClick()
        waitUntil { !exists("Bay Pop Radio") }
        assertEquals(0, runBlocking { DataStorageManager.favouriteRadioList.first()?.size })
    }
}
