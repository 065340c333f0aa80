package com.zenmevo.zene.presenter.ui.home

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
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
import androidx.test.core.app.ApplicationProvider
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

    private fun waitForText(text: String) =
        compose.waitUntilAtLeastOneExists(hasText(text, ignoreCase = true), 15_000)

    @Test
    fun searchSuggestsWhileTypingFindsSongsAlbumsAndArtistsAndKeepsTheQuery() {
        compose.setContent { vms.show { SearchView() } }
        compose.onNodeWithText("No search history").assertExists()

        compose.onNode(hasSetTextAction()).performTextInput("nova")
        waitForText("nova lights")
        compose.onNodeWithText("nova lights").performClick()

        waitForText("Neon Heart")
        val grid = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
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
        compose.onNodeWithText("Jazz Night FM").assertExists()

        compose.onNode(hasSetTextAction()).performTextInput("jazz night")
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Bay Pop Radio")).fetchSemanticsNodes().isEmpty() }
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
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Bay Pop Radio")).fetchSemanticsNodes().isEmpty() }
        assertEquals(0, runBlocking { DataStorageManager.favouriteRadioList.first()?.size })
    }
}
