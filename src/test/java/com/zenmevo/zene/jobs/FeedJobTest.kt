/*
 * Pins an artist from its page, goes back to the Feed tab and checks that the artist's post
 * appears and that the stored pin has since gained a picture. The RoomDbViewModel is taken through
 * the running MainActivity's ViewModelProvider, so it is the same instance the screens use.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.presenter.MainActivity
import androidx.lifecycle.ViewModelProvider
import com.zenmevo.zene.viewmodel.RoomDbViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FeedJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aPinnedArtistsPostsAndNewsFillTheFeedAndItGetsItsPicture() {
        host.launch("https://music-app.example/artist/Nova%20Lights")
        host.passSplash()
        host.tap("Pin", exact = true)
        // Back leaves the artist page for the screen where the Feed tab is.
        host.activity<MainActivity>()!!.onBackPressedDispatcher.onBackPressed()
        host.tap("Feed", exact = true)
        host.scrollTo("Nova Lights announces the City Nights Tour")
        // A pin is stored without a picture: the same work gives it the artist's Last.fm image.
        val model = ViewModelProvider(host.activity<MainActivity>()!!)[RoomDbViewModel::class.java]
        // single() requires exactly one pinned artist. Its thumbnail must now be set and contain
        // the /770x0/ path.
        assertTrue(runBlocking { model.pinnedArtists.first() }.single().thumbnail!!.contains("/770x0/"))
    }
}
