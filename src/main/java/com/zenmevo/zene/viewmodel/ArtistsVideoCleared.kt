/*
 * On any error the video URL becomes an empty string, not an error state.
 */
package com.zenmevo.zene.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.artistsVideoCleared(it: FlowCollector<String?>, e: Throwable) {
    artistsVideoURL = ""
}
