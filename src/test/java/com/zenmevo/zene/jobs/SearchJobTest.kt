/*
 * Types a query and taps a suggestion. It checks that song, album and artist results appear and
 * that only the chosen suggestion is kept in the search history, then opens a found album and
 * scrolls to one of its songs.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aTypedQuerySuggestsFindsSongsAlbumsAndArtistsAndAFoundAlbumOpens() {
        host.launch()
        host.passSplash()
        host.tap("Search", exact = true)
        host.type("nova")
        host.tap("nova lights")
        host.waitForText("Neon Heart")
        host.scrollTo("Albums")
        host.scrollTo("Artists")
        host.waitFor("the search to be kept in the history") {
            // The history must equal exactly that one entry. A null stored value maps to null and
            // fails the check.
            runBlocking { DataStorageManager.searchHistory.first()?.toList() } == listOf("nova lights")
        }
        host.tap("City Nights")
        host.waitForText("Save album")
        host.scrollTo("Golden Hour")
    }
}
