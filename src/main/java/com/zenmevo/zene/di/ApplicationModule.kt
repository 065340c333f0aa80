/*
 * The Application class. Hilt injects the shared player and the worker factory into it. onCreate
 * publishes the context, then registers the screen and charging listeners. It also supplies
 * WorkManager's worker factory and Coil's image loader.
 */
package com.zenmevo.zene.di

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.hilt.work.HiltWorkerFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.zenmevo.zene.receivers.ChargingDeviceReceiver
import com.zenmevo.zene.service.implementation.listener.ScreenLockAndOnListener
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class ApplicationModule : Hilt_ApplicationModule(), Configuration.Provider, ImageLoaderFactory {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var player: ExoPlayer

    override fun onCreate() {
        // The context is set before super.onCreate, which runs injection, so anything built during
        // injection can already read ApplicationModule.context, as CacheFiles does.
        context = this
        super.onCreate()
        // Screen-off and charging broadcasts reach only receivers registered at run time.
        ScreenLockAndOnListener(player).register()
        // A single ChargingDeviceReceiver instance receives both the connected and the
        // disconnected actions.
        registerReceiver(ChargingDeviceReceiver(), IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        })
    }

    /**
     * WorkManager creates workers through Hilt's factory, so workers can receive injected
     * dependencies. The factory field is filled during super.onCreate.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    // Images load through the app's one HTTP client, so the server setting reaches them too.
    override fun newImageLoader() =
        ImageLoader.Builder(this).okHttpClient { RetrofitAPIModule.okHttpClient }.build()

    /**
     * Reading context before onCreate has run throws, because it is lateinit.
     */
    companion object {
        lateinit var context: Context
    }
}
