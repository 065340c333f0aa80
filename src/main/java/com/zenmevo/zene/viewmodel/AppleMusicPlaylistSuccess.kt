/*
 * Converts an Apple Music playlist response into playlists and publishes them as the
 * users-playlists Success state. It then asks the view model to load tracks for the first playlist
 * only.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.applemusic.AppleMusicPlaylistItemResponse
import com.zenmevo.zene.domain.toPlaylists

class AppleMusicPlaylistSuccess(
    private val viewModel: PlaylistImportViewModel
) {
    suspend operator fun invoke(collect: AppleMusicPlaylistItemResponse?) {
        // A null response yields an empty list, so Success is still published and no tracks are
        // requested.
        val data = collect?.toPlaylists() ?: emptyList()
        viewModel.setUsersPlaylists(DataResponse.Success(data))
        data.forEachIndexed { index, it ->
            if (index == 0)
                viewModel.appleMusicPlaylistTracks(it)
        }
    }
}
