package com.zenmevo.zene.viewmodel

internal suspend fun ArtistsViewModel.searchImgStep2Success2(list: List<String>, clearIfOne: () -> Unit) {
    // clearIfOne runs first; an empty list then leaves artistsImages as clearIfOne left it.
    clearIfOne()
    artistsImages.addAll(list)
}
