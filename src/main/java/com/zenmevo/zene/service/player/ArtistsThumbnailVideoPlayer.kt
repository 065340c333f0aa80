package com.zenmevo.zene.service.player

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.di.ExoPlayerModule
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * A second, muted and looping player for the short artist video shown behind the artist's page; it
 * is kept apart from the shared music player so the song keeps playing.
 */
class ArtistsThumbnailVideoPlayer @Inject constructor(@ApplicationContext context: Context) {
    // Built on first use, on the main thread.
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context).setMediaSourceFactory(ExoPlayerModule.mediaSourceFactory(context)).build().apply {
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }
}
