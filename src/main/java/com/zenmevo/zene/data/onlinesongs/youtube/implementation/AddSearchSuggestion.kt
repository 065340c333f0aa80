/*
 * Turns one suggestion section into text-only MusicData entries, adding one entry per suggestion
 * whose icon type is search; a null content or section adds nothing.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.yt.YoutubeSearchTextSuggestionResponse

internal fun addSearchSuggestion(
    content: YoutubeSearchTextSuggestionResponse.Content?, search: MutableList<MusicData>
) = content?.searchSuggestionsSectionRenderer?.contents?.forEach {
    val icon = it?.searchSuggestionRenderer?.icon?.iconType?.lowercase()
    // Lowercasing lets any casing of the icon type match, and every other icon type is skipped.
    if (icon == "search") {
        val query = it?.searchSuggestionRenderer?.navigationEndpoint?.searchEndpoint?.query
        // A missing query still adds an entry, with an empty name and artists.
        search.add(
            MusicData(
                songId = "",
                name = query ?: "",
                artists = query ?: "",
                thumbnail = "",
                type = MusicType.TEXT
            )
        )
    }
}
