/*
 * Shadows ReviewManagerFactory so the app's review request goes to Play's testing review manager.
 * It then checks that after three minutes of Compose clock past the splash, the app records in its
 * data store that it asked for a review. instrumentedPackages lets Robolectric apply the shadow to
 * classes in the Play review package.
 */
package com.zenmevo.zene.jobs

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's Play Store, as far as reviews go (Play's own stand-in for it, FakeReviewManager;
 * the real client only talks to the signed Play Store app).
 */
@Implements(ReviewManagerFactory::class)
class PlayStoreReviews {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}

@RunWith(AndroidJUnit4::class)
@Config(shadows = [PlayStoreReviews::class], instrumentedPackages = ["com.google.android.play.core.review"])
class RatingJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun threeMinutesOfUsePastTheIntroAskPlayForAReviewAndTheAppKeepsThatItAsked() {
        host.launch()
        host.passSplash()
        val asked = { runBlocking { DataStorageManager.userEverRatedApp.first() } }
        // The flag must be false first, so the later true comes from this run's three minutes.
        assertFalse(asked())
        compose.mainClock.advanceTimeBy(3 * 60_000) // the user listens for three minutes
        host.waitFor("Play's review flow to be done") { asked() }
    }
}
