/*
 * Turns typed text into a list of suggested search queries and emits it once. Input that is blank
 * after trimming emits an empty list at once.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.utils.YoutubeAPI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<List<String>>.emitSearchSuggestions(
    impl: YoutubeAPIImpl,
    text: String,
) {
    val list = arrayListOf<String>()
    if (text.trim().isEmpty()) {
        emit(list)
        return
    }

    val jsonBody =
        YoutubeAPI.ytMusicSearchSuggestionJsonBody(
            DataStorageManager.userIpDetails.first(),
            text
        )
    val suggestions =
        impl.youtubeMusicAPI.youtubeSearchSuggestion(
            jsonBody,
            impl.remoteConfig.allApiKeys()?.music ?: ""
        )

    suggestions?.contents?.forEach { content ->
        content?.searchSuggestionsSectionRenderer?.contents?.forEach { data ->
            if (data?.searchSuggestionRenderer?.icon?.iconType == "SEARCH") {
                data.searchSuggestionRenderer?.navigationEndpoint?.searchEndpoint?.query?.let { query ->
                    list.add(query)
                }
            }
        }
    }

    // The list is emitted even when the response was null or nothing matched.
    emit(list)
}
