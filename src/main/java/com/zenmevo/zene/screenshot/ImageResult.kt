package com.zenmevo.zene.screenshot

import android.graphics.Bitmap

/**
 * Result of taking a screenshot.
 */
sealed class ImageResult {

    /**
     * Represents the initial state.
     */
    data object Initial : ImageResult()

    /**
     * Indicates success.
     *
     * @property data bitmap that is the result of taking a screenshot.
     */
    data class Success(val data: Bitmap) : ImageResult()

    /**
     * Indicates an error.
     *
     * @property exception that was thrown.
     */
    data class Error(val exception: Exception) : ImageResult()
}
