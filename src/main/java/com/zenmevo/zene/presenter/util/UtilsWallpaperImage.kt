/*
 * Loads an image with Coil and applies it as the home or lock screen wallpaper.
 * homeScreenWallpaper and lockScreenWallpaper fetch the URL on an IO coroutine, then pass the
 * bitmap to setBitmap with the matching WallpaperManager flag. Callers that already hold a bitmap
 * can call the make methods directly. A failed load leaves the wallpaper unchanged without any
 * message, and errors while setting it are only logged.
 */
package com.zenmevo.zene.presenter.util

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import coil.imageLoader
import coil.request.ImageRequest
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sets the image at `imageUrl` (or a given bitmap) as the home or lock screen wallpaper. */
class UtilsWallpaperImage(private val imageUrl: String) {
    private val context = ApplicationModule.context

    fun homeScreenWallpaper() = loadThen { makeWallpaper(it) }

    fun lockScreenWallpaper() = loadThen { makeLockScreenWallpaper(it) }

    fun makeWallpaper(bitmap: Bitmap) = setBitmap(bitmap, WallpaperManager.FLAG_SYSTEM)

    fun makeLockScreenWallpaper(bitmap: Bitmap) = setBitmap(bitmap, WallpaperManager.FLAG_LOCK)

    private fun setBitmap(bitmap: Bitmap, flag: Int) {
        try {
            val manager = WallpaperManager.getInstance(context)
            // Before Android 7 there is one wallpaper for both screens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) manager.setBitmap(bitmap, null, true, flag)
            else manager.setBitmap(bitmap)
        } catch (e: Exception) {
            Utils.printStack(e)
        }
    }

    private fun loadThen(set: (Bitmap) -> Unit) {
        // Each call starts a coroutine in a new scope that nothing keeps, so the load cannot be
        // cancelled from here.
        CoroutineScope(Dispatchers.IO).launch {
            // allowHardware(false) makes Coil decode into an ordinary bitmap readable from the CPU
            // rather than a hardware bitmap.
            val request = ImageRequest.Builder(context).data(imageUrl).allowHardware(false).build()
            // A failed request, or a drawable that is not a BitmapDrawable, gives null, and then
            // nothing is set.
            val bitmap = (context.imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null) set(bitmap)
        }
    }
}
