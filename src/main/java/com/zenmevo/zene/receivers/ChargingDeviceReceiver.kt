/*
 * Handles power-cable broadcasts: unplugging closes the stand-by screen, while plugging in reads
 * the stand-by setting on an IO coroutine and opens StandByModeActivity only if that setting is on
 * and Utils.isDeviceLocked() returns true.
 */
package com.zenmevo.zene.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.presenter.ui.extra.standby.StandByModeActivity
import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class ChargingDeviceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_POWER_DISCONNECTED) {
            try {
                // Any Exception thrown by close() is only passed to Utils.printStack, so an unplug
                // event cannot crash the receiver through it.
                StandByModeActivity.standByInterface.close()
            } catch (ex: Exception) {
                Utils.printStack(ex)
            }
        } else if (intent?.action == Intent.ACTION_POWER_CONNECTED) {
            CoroutineScope(Dispatchers.IO).launch {
                // first() reads only the current stored value, then stops collecting the flow.
                val status = DataStorageSettingsManager.standByModeSettings.first()
                if (status && Utils.isDeviceLocked()) {
                    val mainActivityIntent = Intent(context, StandByModeActivity::class.java)
                    // Required because this context is not an Activity.
                    mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context?.startActivity(mainActivityIntent)
                }
                if (isActive) cancel()
            }
        }
    }
}
