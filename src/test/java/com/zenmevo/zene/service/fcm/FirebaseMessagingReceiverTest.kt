package com.zenmevo.zene.service.fcm

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class FirebaseMessagingReceiverTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    private val receiver = Robolectric.setupService(FirebaseMessagingReceiver::class.java)

    @Before
    fun allowNotifications() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun aPushMessageShowsItsTitleAndText() {
        receiver.onMessageReceived(RemoteMessage(RemoteMessage.Notification("New this week", "Three fresh albums", null)))
        val n = notifications.single()
        assertEquals("New this week", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Three fresh albums", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("offers_channel_notification_id", n.channelId)
    }

    @Test
    fun aMessageWithoutTitleShowsNothing() {
        receiver.onMessageReceived(RemoteMessage(RemoteMessage.Notification(null, "Three fresh albums", null)))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aNewTokenSubscribesToAllUsers() {
        receiver.onNewToken("token")
        assertTrue("all_users" in FirebaseMessaging.getInstance().topics)
    }
}
