/*
 * Sets the artist suggestions and both song suggestion states to the same error, so none keeps
 * earlier data.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

class SongsSuggestionsErrorHandler(private val viewModel: RoomDbViewModel) {
    fun handle(e: Throwable) {
        viewModel.artistsSuggestionForUsers = DataResponse.Error(e)
        viewModel.songsSuggestionForUsers = DataResponse.Error(e)
        viewModel.songsSuggestionForUsersTop = DataResponse.Error(e)
    }
}
