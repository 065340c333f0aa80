/*
 * Starts FirebaseMessagingReceiver as a Robolectric service and grants POST_NOTIFICATIONS, so an
 * empty result can't be put down to the permission. It then delivers a message whose notification
 * has a body but a null title. The test checks that no notification was posted.
 */
package com.zenmevo.zene.service.fcm

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The rule the push job (jobs.PushMessageJobTest) doesn't meet: a message without a title shows nothing. */
@RunWith(AndroidJUnit4::class)
class FirebaseMessagingReceiverTest {
    @Test
    fun aMessageWithoutTitleShowsNothing() {
        val context: Application = ApplicationProvider.getApplicationContext()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val receiver = Robolectric.setupService(FirebaseMessagingReceiver::class.java)
        receiver.onMessageReceived(RemoteMessage(RemoteMessage.Notification(null, "Three fresh albums", null)))
        // Reads every notification the shadow NotificationManager has received, so a post on any
        // channel would make this fail.
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
