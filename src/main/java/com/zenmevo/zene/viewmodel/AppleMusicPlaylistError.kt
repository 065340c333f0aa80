/*
 * Reports a failed Apple Music playlist load by wrapping the cause in DataResponse.Error and
 * passing it to the view model's users-playlists state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.applemusic.AppleMusicPlaylistItemResponse
import kotlinx.coroutines.flow.FlowCollector

class AppleMusicPlaylistError(
    private val viewModel: PlaylistImportViewModel
) {
    suspend operator fun invoke(
        it: FlowCollector<AppleMusicPlaylistItemResponse>,
        cause: Throwable
    ) {
        viewModel.setUsersPlaylists(DataResponse.Error(cause))
    }
}
