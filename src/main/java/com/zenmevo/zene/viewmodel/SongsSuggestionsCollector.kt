package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.SongsSuggestionsData

class SongsSuggestionsCollector(private val viewModel: RoomDbViewModel) {
    fun collect(data: SongsSuggestionsData) {
        viewModel.artistsSuggestionForUsers = DataResponse.Success(data.artists)

        // The first 15 related songs fill the top grid in rows of 3; the rest go to the list below.
        if (data.related.size > 15 && data.next.size + data.related.size > 15) {
            viewModel.songsSuggestionForUsersTop =
                DataResponse.Success(data.related.subList(0, 15).chunked(3))

            // E.g. 20 related and 5 next: 5 top rows, then 5 related plus 5 next, shuffled.
            val songsList =
                data.related.subList(15, data.related.size) + data.next
            viewModel.songsSuggestionForUsers = DataResponse.Success(songsList.shuffled())
        } else {
            // All songs go into rows of 3, so the last row may be shorter, and none to the list.
            viewModel.songsSuggestionForUsersTop =
                DataResponse.Success((data.next + data.related).chunked(3))
            viewModel.songsSuggestionForUsers = DataResponse.Success(emptyList())
        }

    }
}
