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
import com.zenmevo.zene.presenter.ui.home.settings.SettingsItems
import com.zenmevo.zene.presenter.ui.home.settings.SettingsItemsCard
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UiKitTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun settingsRowsShowTheirTitlesInTheThemeAndTakeTheTap() {
        var taps = 0
        compose.setContent {
            ZeneTheme {
                Column {
                    // the tick icon, a text, and the black card with its arrow icon
                    SettingsItems(R.string.share, true) { taps++ }
                    SettingsItemsCard(R.string.settings) { taps += 10 }
                }
            }
        }
        compose.onNodeWithText("Share").performClick()
        compose.onNodeWithText("Settings").performClick()
        assertEquals(11, taps)
    }

    @Test
    fun onlyTheSeeMoreLabelOfAHeaderTakesTheClick() {
        var taps = 0
        compose.setContent {
            ZeneTheme {
                Column {
                    TopInfoWithSeeMore(R.string.albums, R.string.share, 50) { taps++ }
                    TopInfoWithSeeMore("Settings", null) { taps++ }
                }
            }
        }
        compose.onNodeWithText("Albums").assert(hasClickAction().not())
        compose.onNodeWithText("Settings").assert(hasClickAction().not())
        compose.onNodeWithText("Share").performClick()
        assertEquals(1, taps)
    }
}
