/*
 * Checks the app's Firebase messaging service from start to end. A new token subscribes the device
 * to the all_users topic, and a received notification message posts one system notification with
 * its title, text and a large icon. messagingService finds the service class through the package
 * manager, as the manifest declares it for the messaging event. It builds the service with
 * Robolectric so its onCreate runs. The message is handled on another thread, and the test waits
 * for that thread to end before reading the notifications.
 */
package com.zenmevo.zene.jobs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenmevo.zene.AppHost
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PushMessageJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)
    private val app = host.app

    @After
    fun close() = host.close()

    /** The service that the manifest names for Firebase's messaging event, created as the system creates it. */
    private fun messagingService(): FirebaseMessagingService {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails the test if no service, or more than one, answers the event.
        val name = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Service>
        return Robolectric.buildService(type, event).create().get() as FirebaseMessagingService
    }

    @Test
    fun theDeviceJoinsAllUsersAndAPushShowsItsTitleTextAndPicture() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // the user allowed them
        val service = messagingService()
        service.onNewToken("token")
        assertTrue("all_users" in FirebaseMessaging.getInstance().topics)

        val picture = Uri.parse("https://lh3.googleusercontent.com/MPREb_novaCityNights01=w544-h544")
        // Firebase hands messages to the service on a worker thread, while the main thread runs on.
        val push = thread { service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("New this week", "Three fresh albums", picture))) }
        host.waitFor("the message to be handled") { !push.isAlive }

        // single() requires exactly one posted notification, and the large icon being set shows
        // the picture reached it.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New this week", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Three fresh albums", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNotNull("the picture", shown.getLargeIcon())
    }
}
