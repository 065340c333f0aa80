package com.zenmevo.zene.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun afterTheIntroTheHomeShowsItsSectionsAndALongPressOpensASongsSheet() {
        host.launch()
        host.passSplash()
        host.waitForText("Fresh added songs")
        host.scrollTo("Top songs in United States")
        host.longPress("Thunder Road")
        host.waitForText("Add in queue")
    }
}
