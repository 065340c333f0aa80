/*
 * Deletes the app cache directory and everything in it, waits two seconds, then calls
 * Utils.restartApp.
 */
package com.zenmevo.zene.presenter.ui.home.views

import android.content.Context
import com.zenmevo.zene.utils.Utils
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal suspend fun clearCacheAndRestart(context: Context) {
    val cacheDir = context.cacheDir
    cacheDir.deleteRecursively()

    // Suspends only after the deletion has returned.
    delay(2.toDuration(DurationUnit.SECONDS))

    Utils.restartApp()
}
