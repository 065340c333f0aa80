/*
 * On a failed wallpaper image search, only runs the caller's clearIfOne callback.
 */
package com.zenmevo.zene.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.searchImgWallpaperError(
    it: FlowCollector<List<String>>,
    e: Throwable,
    clearIfOne: () -> Unit
) {
    clearIfOne()
}
