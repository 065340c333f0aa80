/*
 * Calls clearIfOne first, then appends every string in the list to artistsImages.
 */
package com.zenmevo.zene.viewmodel

internal suspend fun ArtistsViewModel.searchImgConcertSuccess(list: List<String>, clearIfOne: () -> Unit) {
    clearIfOne()
    artistsImages.addAll(list)
}
