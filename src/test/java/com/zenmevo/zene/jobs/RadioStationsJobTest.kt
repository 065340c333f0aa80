/*
 * Both tests pass the splash first. The search test checks that one station shows and another does
 * not. The favourite test sets DataStorageManager.favouriteRadioList before launch so the home
 * reads it from the start, then checks both the screen and the stored list.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Finding a station by name, and a favourite station taken off the home (RadioJobTest plays one). */
@RunWith(AndroidJUnit4::class)
class RadioStationsJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aSearchByNameLeavesTheStationsOfThatName() {
        host.launch()
        host.passSplash()
        host.tap("View all")
        host.waitForText("Radio in United States")
        host.type("jazz night")
        // The check requires Bay Pop Radio to be gone as well as Jazz Night FM to be present,
        // which shows that the list was narrowed.
        host.waitFor("only Jazz Night FM") { host.shows("Jazz Night FM") && !host.shows("Bay Pop Radio") }
    }

    @Test
    fun aFavouriteStationIsTakenOffTheHomeAfterConfirming() {
        // No screen marks a favourite; the store holds Jazz Night FM as one.
        DataStorageManager.favouriteRadioList = flowOf(arrayOf("9a1c0b2e-0000-4000-8000-000000000002"))
        host.launch()
        host.passSplash()
        host.longPress("Jazz Night FM")
        host.tap("Remove radio from favourites")
        host.waitFor("the station to leave the home and the favourites") {
            // The stored list must be empty, not null, because a null first value makes the check
            // false.
            !host.shows("Jazz Night FM") && runBlocking { DataStorageManager.favouriteRadioList.first() }?.isEmpty() == true
        }
    }
}
