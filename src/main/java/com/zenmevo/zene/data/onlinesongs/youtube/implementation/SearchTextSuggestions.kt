/*
 * Expands each content block of a suggestion response into text MusicData entries, handling the
 * blocks concurrently on the IO dispatcher.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.yt.YoutubeSearchTextSuggestionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun searchTextSuggestions(
    it: YoutubeSearchTextSuggestionResponse,
    search: MutableList<MusicData>
) = coroutineScope {
    // A null contents list does no work, and coroutineScope returns only after every block is
    // added.
    it.contents?.map { content ->
        async(Dispatchers.IO) {
            addSearchSuggestion(content, search)
        }
    }?.awaitAll()
}
