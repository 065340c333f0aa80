package com.zenmevo.zene.service

import android.content.Intent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongInterface
import com.zenmevo.zene.service.player.listener.PlayServiceListener
import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotificationInterface
import com.zenmevo.zene.service.player.playeractions.PlayerServiceActionInterface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the shared player playing in the background with its notification, swaps each queued song
 * id for its url when the song becomes current, logs plays and passes the player's events to the
 * views. The player and the session outlive the service, so neither is released here.
 */
@AndroidEntryPoint
class PlayerService : Hilt_PlayerService() {

    @Inject
    lateinit var player: ExoPlayer

    @Inject
    lateinit var recentPlaying: RecentPlayingSongInterface

    @Inject
    lateinit var mediaSession: MediaSession

    @Inject
    lateinit var playerNotification: PlayerServiceNotificationInterface

    @Inject
    lateinit var playerServiceAction: PlayerServiceActionInterface

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            PlayServiceListener.getInstance().songBuffering(playbackState == Player.STATE_BUFFERING)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            PlayServiceListener.getInstance().playingStateChange()
            playerNotification.updateNotification(this@PlayerService)
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            mediaItem ?: return
            PlayServiceListener.getInstance().mediaItemUpdate(mediaItem)
            playerNotification.updateNotification(this@PlayerService)
            // A queued song id is not a play yet; its url comes back through this event.
            if (mediaItem.localConfiguration?.uri.toString() != mediaItem.mediaId)
                recentPlaying.songPlayed(mediaItem)
            scope.launch { playerServiceAction.currentSongChanged() }
        }
    }

    override fun onCreate() {
        super.onCreate()
        player.addListener(playerListener)
        service.value = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        playerNotification.updateNotification(this)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = mediaSession

    // The session's own controllers bring their updates here too; the one notification serves both.
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        playerNotification.updateNotification(this)
    }

    override fun onDestroy() {
        service.value = null
        player.removeListener(playerListener)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        // The running service, for Utils; null while it is stopped.
        val service = MutableStateFlow<PlayerService?>(null)
    }
}
