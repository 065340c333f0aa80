package com.zenmevo.zene.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.service.PlayerService
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The mood page (J8) has no entry in the app: nothing sets a mood but back, which clears it
 * (HomeNavViewModel.setTheMood(null)). The test stands in for that missing entry alone, setting
 * the mood on the running MainActivity's own HomeNavViewModel; everything after it is the app's.
 */
@RunWith(AndroidJUnit4::class)
class MoodJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aMoodSetOnTheRunningAppShowsItsSongsAndPlaylistsAndAPlaylistPlays() {
        val activity = host.launch()
        host.passSplash()
        activity.navViewModel.setTheMood("happy") // the missing entry
        host.waitForText("Top trending songs for this mood")
        val page = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        val play = hasText("Play", substring = false) and hasClickAction()
        host.waitFor("the mood's playlists") {
            runCatching { compose.onAllNodes(page).onLast().performScrollToNode(play) }.isSuccess
        }
        val playlist = compose.onAllNodes(play).onLast().fetchSemanticsNode().config[SemanticsProperties.ContentDescription].first { it.isNotEmpty() }
        compose.onAllNodes(play).onLast().performClick()
        host.waitFor("the playlist to play") {
            PlayerService.service.value?.player?.currentMediaItem?.mediaMetadata?.title == playlist
        }
    }
}
