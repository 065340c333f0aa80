/*
 * Wraps a Throwable from the album playlist flow in APIResponse.Error and passes it to the home
 * view model's album playlist setter.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZenePlaylistAlbumsData
import kotlinx.coroutines.flow.FlowCollector

class PlaylistsDataError (private val viewModel: HomeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ZenePlaylistAlbumsData>, e: Throwable) {
        viewModel.setAlbumPlaylistData(APIResponse.Error(e))
    }
}
