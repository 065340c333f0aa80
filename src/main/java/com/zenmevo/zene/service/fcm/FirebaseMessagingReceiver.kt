/*
 * Receives Firebase Cloud Messaging callbacks. A new token re-subscribes the device to the shared
 * topic by constructing RegisterOnFCM. Each message whose notification has a title logs an
 * analytics event and is shown as a local notification.
 */
package com.zenmevo.zene.service.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.utils.NotificationViewManager

class FirebaseMessagingReceiver : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        RegisterOnFCM()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        message.notification?.also { msg ->
            msg.title?.also { title ->
                FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.RECEIVED_FCM_NOTIFICATION)
                // A missing body becomes an empty string and a missing image URL passes null, so
                // only the title is required before the notification is built on the offers
                // channel.
                NotificationViewManager(this).title(title).body(msg.body ?: "")
                    .image(msg.imageUrl?.toString()).nIds("offers_channel_notification_id", "Offer")
                    .generate()
            }
        }
    }
}
