/*
 * Renders two TopInfoWithSeeMore headers inside ZeneTheme. One is built from string resources and
 * has a see-more label; the other has a plain title and none. The test checks that neither title
 * takes clicks while the see-more label does. Both headers share one counter, so a click reaching
 * any other node would show up as a wrong count.
 */
package com.zenmevo.zene.presenter

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A rule the jobs' taps don't meet: a section header's title is not a button, its see-more label is. */
@RunWith(AndroidJUnit4::class)
class UiKitTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun onlyTheSeeMoreLabelOfAHeaderTakesTheClick() {
        // Both callbacks increment this one counter, so its final value counts clicks across both
        // headers.
        var taps = 0
        compose.setContent {
            ZeneTheme {
                Column {
                    TopInfoWithSeeMore(R.string.albums, R.string.share, 50) { taps++ }
                    TopInfoWithSeeMore("Settings", null) { taps++ }
                }
            }
        }
        // hasClickAction().not() checks that the title node itself carries no click action, not
        // just that tapping it does nothing.
        compose.onNodeWithText("Albums").assert(hasClickAction().not())
        compose.onNodeWithText("Settings").assert(hasClickAction().not())
        // Only one click is made, so taps equal to 1 shows the label's callback ran once and
        // nothing else fired.
        compose.onNodeWithText("Share").performClick()
        assertEquals(1, taps)
    }
}
