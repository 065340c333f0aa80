/*
 * Opens a song deep link, taps Play song and waits until PlayerService's player holds that song as
 * its current item, either playing or already ended.
 */
package com.zenmevo.zene.jobs

import androidx.media3.common.Player
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.service.PlayerService
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LinksJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun aSongLinkShowsTheSongAndPlaySongPlaysItThroughThePlayerService() {
        // The last path segment is the song id that the wait compares with mediaId.
        host.launch("https://music-app.example/s/nvLgtCity01")
        host.passSplash()
        host.waitForText("Neon Heart")
        host.tap("Play song")
        // The replacement server's songs last 3 s: a song that played to its end counts too.
        host.waitFor("the song to play") {
            // STATE_ENDED is accepted too, because a song lasting 3 s can end between two polls.
            PlayerService.service.value?.player?.let {
                (it.isPlaying || it.playbackState == Player.STATE_ENDED) && it.currentMediaItem?.mediaId == "nvLgtCity01"
            } == true
        }
    }
}
