/*
 * Hosts the ringtone screen in Compose, with the song downloader and ExoPlayer injected by Hilt.
 * The fetch logic calls finishActivity to close the screen, which also shows a not-found toast.
 */
package com.zenmevo.zene.presenter.ui.ringtone

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.R
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderInterface
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.presenter.util.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetRingtoneActivity : Hilt_SetRingtoneActivity() {

    @Inject
    lateinit var songDownload: SongDownloaderInterface

    @Inject
    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        UiUtils.transparentStatusAndNavigation(this)
        super.onCreate(savedInstanceState)
        setContent {
            ZeneTheme { RingtoneContent(this) }
        }
    }

    fun finishActivity() {
        finish()
        val noRingtone = resources.getString(R.string.no_ringtone_found_try_again_later)
        UiUtils.toast(noRingtone)
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, including a return from the background, so playback is paused
        // whenever this screen becomes visible while the player is playing.
        if (player.isPlaying) {
            player.pause()
            UiUtils.toast(resources.getString(R.string.playing_song_is_paused_for_ringtone))
        }

    }

}
