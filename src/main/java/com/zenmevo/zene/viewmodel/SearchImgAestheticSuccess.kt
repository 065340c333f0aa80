/*
 * Calls clearIfOne before appending the list to artistsImages, so this batch survives the
 * clearing.
 */
package com.zenmevo.zene.viewmodel

internal suspend fun ArtistsViewModel.searchImgAestheticSuccess(list: List<String>, clearIfOne: () -> Unit) {
    clearIfOne()
    artistsImages.addAll(list)
}
