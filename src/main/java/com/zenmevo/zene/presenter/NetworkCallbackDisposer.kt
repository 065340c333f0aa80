package com.zenmevo.zene.presenter

import android.net.ConnectivityManager

import androidx.compose.runtime.DisposableEffectResult

import com.zenmevo.zene.utils.Utils

class NetworkCallbackDisposer(private val mainActivity: MainActivity) : DisposableEffectResult {
    override fun dispose() {
        // Unregistering throws if the callback was never registered or isn't a NetworkCallback.
        // Logging it keeps dispose from throwing.
        try {
            mainActivity.connectivityManager.unregisterNetworkCallback(mainActivity.networkChangeListener as ConnectivityManager.NetworkCallback)
        } catch (e: Exception) {
            Utils.printStack(e)
        }
    }
}
