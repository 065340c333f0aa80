/*
 * Walks a first start's intro pages, picks one artist in the picker and checks that the intro
 * closes and that the data store keeps exactly that artist. The artist is found by its text
 * together with a click action.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OnboardingJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aFirstStartsIntroKeepsTheArtistPickedAndCloses() {
        host.launch()
        // Two Next taps and then Get started, in that order, reach the artist picker.
        for (button in listOf("Next", "Next", "Get started")) host.tap(button)
        host.waitForText("Select artists")
        // The picker lists the top artists; the home composed under the intro may list them too,
        // and the intro is drawn over it, last.
        host.waitFor("the artists to pick from") {
            compose.onAllNodes(hasText("Nova Lights") and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodes(hasText("Nova Lights") and hasClickAction()).onLast().performClick()
        host.tap("Start listening")
        host.waitFor("the intro to close") { !host.shows("Select artists") }
        // Reads the stored flow's first value by blocking. assertArrayEquals then needs exactly
        // one element, so an extra or duplicate pick fails.
        val kept = runBlocking { DataStorageManager.selectedFavouriteArtistsSongs.first() }
        assertArrayEquals(arrayOf("Nova Lights"), kept)
    }
}
