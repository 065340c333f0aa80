/*
 * Asks for the notification permission through the supplied launcher once the splash-screen state
 * reads false.
 */
package com.zenmevo.zene.presenter

import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State

class MainActivityNotificationPermission(
    private val notificationPermission: ManagedActivityResultLauncher<String, Boolean>,
    private val doSplashScreen: State<Boolean>,
) {
    suspend operator fun invoke() {
        if (!doSplashScreen.value) {
            // Only Android 13 (Tiramisu) and newer have the POST_NOTIFICATIONS runtime permission,
            // so older versions launch nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermission.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
