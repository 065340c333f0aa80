/*
 * Sets the view model's users-playlists state to Loading while Apple Music playlists load, without
 * emitting anything to the collector.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.applemusic.AppleMusicPlaylistItemResponse
import kotlinx.coroutines.flow.FlowCollector

class AppleMusicPlaylistLoading(
    private val viewModel: PlaylistImportViewModel
) {
    suspend operator fun invoke(
        it: FlowCollector<AppleMusicPlaylistItemResponse>
    ) {
        viewModel.setUsersPlaylists(DataResponse.Loading)
    }
}
