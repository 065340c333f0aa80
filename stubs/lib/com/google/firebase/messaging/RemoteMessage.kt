// Stand-in for Firebase Cloud Messaging's message (no registry here serves it): the notification part only.
package com.google.firebase.messaging

import android.net.Uri

class RemoteMessage(val notification: Notification?) {
    class Notification(val title: String?, val body: String?, val imageUrl: Uri?)
}
