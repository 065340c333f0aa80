/*
 * Checks that settings choices are stored and shown again when the screen reopens, and that
 * clearing the cache deletes cached files and restarts the app. openSettings goes home and clicks
 * the first clickable sibling of the app-name text. ticked treats a choice as selected when its
 * row carries a content description. A SecurityManager is installed only around the confirm tap to
 * record the exit status and throw. It is removed in finally.
 */
package com.zenmevo.zene.jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.presenter.MainActivity
import java.io.File
import java.security.Permission
import kotlinx.coroutines.CancellationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    // The gear beside the app's name on the home screen.
    private fun openSettings() {
        host.tap("Home")
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Zene"))).onFirst().performClick()
        host.waitForText("Song quality")
    }

    // A choice's row carries the tick when it is the stored one.
    private fun ticked(choice: String) = compose.onAllNodes(
        hasText(choice) and hasClickAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)
    ).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aChoiceIsStoredAndReadBackWhenTheScreenOpensAgainAndClearingTheCacheRestartsTheApp() {
        host.launch()
        host.passSplash()
        openSettings()
        host.tap("Low quality", exact = true)
        host.tap("1.5x", exact = true)
        val player = host.activity<MainActivity>()!!.player
        // The speed is read from the activity's player, so the choice has taken effect and is not
        // only ticked.
        host.waitFor("the speed to be stored") { player.playbackParameters.speed == 1.5f && ticked("1.5x") }

        host.tap("My music")
        openSettings()
        host.waitFor("the choices read back") { ticked("Low quality") && ticked("1.5x") }
        // The choices left unpicked must not be ticked alongside the picked ones.
        assertFalse(ticked("High quality") || ticked("1.0x"))

        // A file is written under the cache before clearing, so its deletion can be checked
        // afterwards.
        val cached = File(host.app.cacheDir, "image_cache/cover").apply { parentFile!!.mkdirs(); writeText("x") }
        host.scrollTo("Clear cache")
        host.tap("Clear cache")
        host.waitForText("Clear cache sure")
        // The app ends its process to restart: here the exit is recorded and ends only the coroutine.
        val exits = ArrayList<Int>()
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check is let through, so only exits are intercepted.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                throw CancellationException("exit $status")
            }
        })
        try {
            host.tap("Confirm")
            host.waitFor("the restart") {
                // The restart counts as seen once an exit is recorded and the one remaining
                // activity was started with FLAG_ACTIVITY_CLEAR_TASK.
                exits.isNotEmpty() && host.activities.singleOrNull()?.get()?.intent?.let { it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 } == true
            }
        } finally {
            System.setSecurityManager(null)
        }
        // Exactly one exit was asked for, with status 0.
        assertEquals(listOf(0), exits)
        assertFalse(cached.exists())
        host.waitForText("Explore")
    }
}
