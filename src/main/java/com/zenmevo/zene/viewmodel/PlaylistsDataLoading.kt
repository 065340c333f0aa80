/*
 * Marks album playlist data as loading by passing APIResponse.Loading to the home view model's
 * album playlist setter.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZenePlaylistAlbumsData
import kotlinx.coroutines.flow.FlowCollector

class PlaylistsDataLoading (private val viewModel: HomeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ZenePlaylistAlbumsData>) {
        viewModel.setAlbumPlaylistData(APIResponse.Loading)
    }
}
