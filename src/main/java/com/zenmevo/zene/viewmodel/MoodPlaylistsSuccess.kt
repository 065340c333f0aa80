/*
 * Wraps loaded mood playlist data in APIResponse.Success and hands it to the home view model's
 * mood playlist setter.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMoodPlaylistData

class MoodPlaylistsSuccess (private val viewModel: HomeViewModel) {
    suspend operator fun invoke(data: ZeneMoodPlaylistData) {
        viewModel.setMoodPlaylist(APIResponse.Success(data))
    }
}
