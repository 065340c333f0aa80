/*
 * Resets the artist suggestions and both song suggestion states on the view model to loading at
 * once.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

class SongsSuggestionsStart(private val viewModel: RoomDbViewModel) {
    fun start() {
        viewModel.artistsSuggestionForUsers = DataResponse.Loading
        viewModel.songsSuggestionForUsersTop = DataResponse.Loading
        viewModel.songsSuggestionForUsers = DataResponse.Loading
    }
}
