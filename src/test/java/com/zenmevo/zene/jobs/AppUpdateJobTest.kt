/*
 * Checks that a newer version reported by the Play update API shows an update prompt at start, and
 * that tapping Update opens the immediate update flow. PlayStoreWithAnUpdate shadows
 * AppUpdateManagerFactory.create, so the app gets a FakeAppUpdateManager that already reports an
 * immediate update. That manager is kept in store so the test can ask whether the flow is showing.
 */
package com.zenmevo.zene.jobs

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.zenmevo.zene.AppHost
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's Play Store, as far as updates go: it has a newer version of the app. (Play's own
 * stand-in for it, FakeAppUpdateManager; the real client only talks to the signed Play Store app.)
 */
@Implements(AppUpdateManagerFactory::class)
class PlayStoreWithAnUpdate {
    companion object {
        /**
         * Set only when the app calls create. Reading it before then throws.
         */
        lateinit var store: FakeAppUpdateManager

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager =
            FakeAppUpdateManager(context).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }.also { store = it }
    }
}

@RunWith(AndroidJUnit4::class)
@Config(shadows = [PlayStoreWithAnUpdate::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class AppUpdateJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aNewerVersionOnPlayIsOfferedAtStartAndUpdateRunsPlaysUpdateScreen() {
        host.launch()
        host.waitForText("Update available")
        host.tap("Update", exact = true)
        host.waitFor("Play's update screen") { PlayStoreWithAnUpdate.store.isImmediateFlowVisible }
        // The prompt must close once the update screen has opened.
        host.waitFor("the offer to close") { !host.shows("Update available") }
    }
}
