package com.zenmevo.zene.service.player.notificationservice

import android.app.Service

interface PlayerServiceNotificationInterface {
    // Shows the current song as the service's foreground notification, or refreshes it.
    fun updateNotification(service: Service)
}
