/*
 * Hides the settings overlay, waits, captures a bitmap with setBitmap and applies it as the lock
 * screen or home wallpaper, then shows the settings again.
 */
package com.zenmevo.zene.presenter.ui.home.views

import android.app.Activity
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.presenter.util.UtilsWallpaperImage

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private suspend fun applyWallpaperAfterDelay(
    isLockScreen: Boolean,
    wallpaperSet: String,
    settingsVisibleForce: MutableState<Boolean>,
    composableBounds: MutableState<Rect?>,
    activity: Activity?,
    view: View?,
    imageUrl: String
) {
    // Settings stay hidden while the bitmap is captured
    settingsVisibleForce.value = false
    // The pause lets the screen redraw without the settings before setBitmap reads it.
    delay(1.5.seconds)
    // If setBitmap returns null, no wallpaper is set and no toast appears, but the settings still
    // come back.
    setBitmap(composableBounds, activity, view, imageUrl, isLockScreen)?.let {
        if (isLockScreen) UtilsWallpaperImage("").makeLockScreenWallpaper(it)
        else UtilsWallpaperImage("").makeWallpaper(it)
        UiUtils.toast(wallpaperSet)
    }
    settingsVisibleForce.value = true
}
