/*
 * Opens LockScreenActivity when the screen turns off, but only if the player is playing and the
 * lock-screen setting is on. register and unregister add and remove the same receiver instance on
 * the application context, so they must be called as a pair; Android throws
 * IllegalArgumentException when unregistering a receiver that is not registered. Each broadcast
 * starts its own IO coroutine, which reads the player state on the main thread and then reads the
 * setting.
 */
package com.zenmevo.zene.service.implementation.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.presenter.ui.extra.LockScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class ScreenLockAndOnListener (
    private val player: ExoPlayer
) {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                CoroutineScope(Dispatchers.IO).launch {
                    // the player may only be queried on the main thread
                    val isPlayingNow = withContext(Dispatchers.Main) {
                        player.isPlaying
                    }
                    // first() reads the current stored value once instead of collecting later
                    // changes.
                    val showOnScreenSetting =
                        DataStorageSettingsManager.showPlayingSongOnLockScreenSettings.first()

                    if (showOnScreenSetting && isPlayingNow) {
                        val lockIntent = Intent(context, LockScreenActivity::class.java)
                        // This flag is needed because the activity is started from a receiver's
                        // context rather than from an activity.
                        lockIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context?.startActivity(lockIntent)
                    }
                    // The scope is created for this one broadcast and kept nowhere else, so
                    // cancelling it when the work is done ends it.
                    if (isActive) cancel()
                }
            }
        }
    }

    fun register() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        ApplicationModule.context.registerReceiver(receiver, filter)
    }


    fun unregister() {
        ApplicationModule.context.unregisterReceiver(receiver)
    }
}
