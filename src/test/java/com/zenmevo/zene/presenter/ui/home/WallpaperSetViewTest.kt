package com.zenmevo.zene.presenter.ui.home

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.presenter.ui.home.views.WallpaperSetView
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric's own WallpaperManager shadow needs a class that SDK 35 lacks, so this one only
 * records the bitmap set for each screen.
 */
@Implements(WallpaperManager::class)
class RecordingWallpaperManager {
    @Implementation
    protected fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        set[which] = bitmap
        return set.size
    }

    companion object {
        val set = HashMap<Int, Bitmap>()
    }
}

/** The wallpaper editor on a picture of the replacement server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp", shadows = [RecordingWallpaperManager::class])
class WallpaperSetViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val app = ScreenHost()

    @After
    fun release() = app.release()

    @Test
    fun theEditedAndTheWholeImageAreSetThroughTheWallpaperManager() {
        compose.setContent { app.Host { WallpaperSetView("https://lh3.googleusercontent.com/MPREb_novaCityNights01=w544-h544") } }
        compose.onNode(hasText("Set edited image") and hasText("as home screen wallpaper")).performClick()
        compose.waitUntil(60_000) { WallpaperManager.FLAG_SYSTEM in RecordingWallpaperManager.set }

        compose.onNode(hasText("Set whole image") and hasText("as lock screen wallpaper")).performScrollTo().performClick()
        // the picture comes through Coil, which finishes on the main thread
        app.waitFor("the lock screen wallpaper") { WallpaperManager.FLAG_LOCK in RecordingWallpaperManager.set }
    }
}
