/*
 * On each network that becomes available, refreshes the online status on the navigation view model
 * and then runs the activity's apis call off the main thread.
 */
package com.zenmevo.zene.presenter

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityNetworkChangeListener(private val activity: MainActivity) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        activity.navViewModel.checkAndSetOnlineStatus()
        // Launched on the lifecycle scope with the IO dispatcher, so the work is cancelled when
        // the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.apis()
        }
    }
}
