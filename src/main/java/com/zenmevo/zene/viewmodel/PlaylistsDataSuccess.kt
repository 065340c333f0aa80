/*
 * Wraps fetched album playlist data in APIResponse.Success and hands it to the home view model's
 * album playlist setter.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZenePlaylistAlbumsData

class PlaylistsDataSuccess (private val viewModel: HomeViewModel) {
    suspend operator fun invoke(data: ZenePlaylistAlbumsData) {
        viewModel.setAlbumPlaylistData(APIResponse.Success(data))
    }
}
