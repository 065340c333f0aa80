/*
 * Holds a notification's text, optional picture link and channel in mutable fields set by chained
 * setters, and generate() turns them into one posted notification. generate() checks the
 * notification permission, registers the channel, adds a tap action that opens the app's launch
 * screen and, when the picture loads, shows it as large icon and expanded picture. The setters
 * must run before generate(). The fields keep their values afterwards, so a second generate() on
 * the same instance posts the same content again.
 */
package com.zenmevo.zene.utils

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import coil.imageLoader
import coil.request.ImageRequest
import com.zenmevo.zene.R
import kotlinx.coroutines.runBlocking

/**
 * Builds and posts one notification: `NotificationViewManager(c).nIds(id, name).title(t).body(b).generate()`.
 * Called off the main thread (a receiver's coroutine, the messaging service), so the image loads in place.
 */
class NotificationViewManager(private val context: Context) {
    private var title = ""
    private var body = ""
    private var image: String? = null
    /**
     * Used when nIds() is never called; on Android 8 and later the channel is created under this
     * id and name.
     */
    private var channelId = "general_channel_notification_id"
    private var channelName = "General"

    fun title(title: String) = apply { this.title = title }
    fun body(body: String) = apply { this.body = body }
    fun image(image: String?) = apply { this.image = image }
    fun nIds(channelId: String, channelName: String) = apply {
        this.channelId = channelId
        this.channelName = channelName
    }

    fun generate() {
        // On Android 13 and later, posting needs POST_NOTIFICATIONS; without it the call returns
        // quietly and nothing is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !Utils.isPermission(Manifest.permission.POST_NOTIFICATIONS)
        ) return

        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every call; an id that is already registered does not create a second
            // channel.
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
        // Tapping opens the app's launcher activity; when the package has no launch intent, the
        // notification gets no tap action.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, 0, it, PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        // A loaded picture replaces the BigTextStyle set above, so the expanded view shows the
        // image rather than the full body text.
        loadImage()?.let {
            builder.setLargeIcon(it).setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
        }
        // The current time, converted to Int, is the id, so notifications posted at different
        // milliseconds stack instead of replacing each other.
        manager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    private fun loadImage(): Bitmap? {
        val url = image ?: return null
        return try {
            // allowHardware(false) asks Coil for a software bitmap; a result that is not a
            // BitmapDrawable gives null.
            val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
            (runBlocking { context.imageLoader.execute(request) }.drawable as? BitmapDrawable)?.bitmap
        } catch (e: Exception) {
            // Any load failure is logged, and the notification goes out without a picture.
            Utils.printStack(e)
            null
        }
    }
}
