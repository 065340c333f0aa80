/*
 * Stores the fetched video URL, turning null into an empty string.
 */
package com.zenmevo.zene.viewmodel

internal suspend fun ArtistsViewModel.artistsVideoUrl(it: String?) {
    artistsVideoURL = it ?: ""
}
