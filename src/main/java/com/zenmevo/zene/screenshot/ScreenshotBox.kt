package com.zenmevo.zene.screenshot

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

/**
 * Composable for taking screenshots.
 *
 * @param modifier [Modifier].
 * @param screenshotState state used for taking and storing screenshots.
 * @param content composable content to display and take screenshot of.
 */
@Composable
fun ScreenshotBox(
    modifier: Modifier = Modifier,
    screenshotState: ScreenshotState,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val bounds = remember { mutableStateOf<Rect?>(null) }

    /**
     * Effect to set the [callback] of the [screenshotState] to take a screenshot
     * when invoked.
     */
    DisposableEffect(Unit) {
        // Bounds are read when the callback runs, so the latest layout is used. Without a layout
        // or with zero width or height, nothing is captured and the states stay unchanged.
        screenshotState.callback = {
            val bound = bounds.value
            if (bound != null && bound.width != 0f && bound.height != 0f) {
                screenshot(view, bound) { result ->
                    screenshotState.imageState.value = result
                    if (result is ImageResult.Success) {
                        // Only a success replaces the bitmap; an error keeps the last good one.
                        screenshotState.bitmapState.value = result.data
                    }
                }
            }
        }
        // The last bitmap is recycled here unless the image state still holds it, so anything
        // else still holding it must not draw it afterwards.
        onDispose {
            val bitmap = screenshotState.bitmapState.value
            val image = screenshotState.imageState.value
            val heldByImage = image is ImageResult.Success && image.data === bitmap
            if (bitmap != null && !bitmap.isRecycled && !heldByImage) {
                bitmap.recycle()
            }
            screenshotState.bitmapState.value = null
            screenshotState.callback = null
        }
    }
    Box(modifier = modifier.onGloballyPositioned {
        // From API 26 window bounds are used; older versions use root bounds.
        val boundingBox =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.boundsInWindow()
            else it.boundsInRoot()
        bounds.value = boundingBox
    }) {
        content()
    }
}
