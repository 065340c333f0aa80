package com.zenmevo.zene.presenter


import androidx.compose.runtime.DisposableEffectResult

import com.zenmevo.zene.utils.Utils

class NetworkCallbackDisposer(private val mainActivity: MainActivity) : DisposableEffectResult {
    override fun dispose() {
        // Unregistering throws if the callback was never registered. Logging it keeps dispose from
        // throwing.
        try {
            mainActivity.connectivityManager.unregisterNetworkCallback(mainActivity.networkChangeListener)
        } catch (e: Exception) {
            Utils.printStack(e)
        }
    }
}
