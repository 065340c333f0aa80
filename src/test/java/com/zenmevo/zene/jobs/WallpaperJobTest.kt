/*
 * Checks that tapping an artist photo opens the wallpaper editor and that saving goes through
 * WallpaperManager.setBitmap. WallpaperService is a Robolectric shadow of WallpaperManager that
 * records each bitmap under its screen flag in a map shared through its companion object. The test
 * class installs that shadow with @Config. The test opens an artist page from a link, scrolls so
 * the photo row sits right under its title, and taps just below the title. It then saves and waits
 * for the home-screen flag to appear in the map.
 */
package com.zenmevo.zene.jobs

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The system's wallpaper service, as far as the job needs it: it keeps the bitmap set for each
 * screen. (Robolectric's own WallpaperManager shadow needs a class that SDK 35 lacks.)
 */
@Implements(WallpaperManager::class)
class WallpaperService {
    @Implementation
    protected fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        // The map is keyed by which, so a second bitmap for the same screen replaces the first.
        set[which] = bitmap
        // The return value is the map's size, not an id from the system.
        return set.size
    }

    companion object {
        /**
         * The map lives in the companion object, so the shadow instance Robolectric creates and
         * the test's check read the same map.
         */
        val set = HashMap<Int, Bitmap>()
    }
}

@RunWith(AndroidJUnit4::class)
@Config(shadows = [WallpaperService::class])
class WallpaperJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    /**
     * Matches the artist page as a vertically scrolling list that supports scroll-to-index; onLast
     * picks the last such node in the tree.
     */
    private val page = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    private fun scrollPageTo(text: String) = host.waitFor("\"$text\" on the artist page") {
        // performScrollToNode throws while the target isn't composed yet; runCatching turns that
        // into another round of waitFor.
        runCatching { compose.onAllNodes(page).onLast().performScrollToNode(hasText(text)) }.isSuccess
    }

    @Test
    fun anArtistPhotoOpensTheWallpaperScreenAndSetsItThroughTheWallpaperManager() {
        host.launch("https://music-app.example/artist/Nova%20Lights")
        host.passSplash()
        // past the photos and back, so that they stand right under their title
        scrollPageTo("Top songs")
        scrollPageTo("Artist photos")
        val title = compose.onAllNodes(hasText("Artist photos")).onLast().fetchSemanticsNode().boundsInRoot
        // Clicks 100 px below the bottom of the title, at the list's horizontal centre, which
        // lands on the photo row once it sits under the title.
        compose.onAllNodes(page).onLast().performTouchInput { click(Offset(centerX, title.bottom + 100f)) }
        host.step()

        host.tap("Set edited image")
        // FLAG_SYSTEM is the home-screen flag; its key in the map shows setBitmap was called for
        // that screen.
        host.waitFor("the home screen wallpaper") { WallpaperManager.FLAG_SYSTEM in WallpaperService.set }
    }
}
