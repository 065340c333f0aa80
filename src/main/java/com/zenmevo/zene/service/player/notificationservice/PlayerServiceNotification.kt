/*
 * Builds the media-style foreground notification for the player service from the current player
 * metadata and the shared media session, then moves the given service to the foreground with it.
 * Each call to updateNotification creates the channel again and reposts under one fixed id, so the
 * shown notification is replaced rather than a second one added.
 */
package com.zenmevo.zene.service.player.notificationservice

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaStyleNotificationHelper
import com.zenmevo.zene.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PlayerServiceNotification @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mediaSession: MediaSession,
    private val player: ExoPlayer
) : PlayerServiceNotificationInterface {

    /**
     * Ties the notification to the low-importance channel created in updateNotification.
     */
    private val channelId = "music_player_channel_notification_id"
    /**
     * Reusing this id on every call is what makes startForeground replace the shown notification.
     */
    private val notificationId = 107

    // A tap opens the app with the full player shown.
    private val openPlayer by lazy {
        // Null when the package has no launch intent, and then the notification has no tap action.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.putExtra("open_music_player", true)
            // FLAG_UPDATE_CURRENT keeps the extra current on an existing PendingIntent with the
            // same request code, and FLAG_IMMUTABLE stops the intent from being changed by whoever
            // fires it.
            PendingIntent.getActivity(
                context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    override fun updateNotification(service: Service) {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.zene_music_player)).build()
        )

        // The play, pause and skip buttons come from the media session.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(player.mediaMetadata.title)
            .setContentText(player.mediaMetadata.artist)
            .setContentIntent(openPlayer)
            .setStyle(MediaStyleNotificationHelper.MediaStyle(mediaSession))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .build()

        // Title and artist are read when this runs, so the text only changes when
        // updateNotification is called again.
        ServiceCompat.startForeground(
            service, notificationId, notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        )
    }
}
