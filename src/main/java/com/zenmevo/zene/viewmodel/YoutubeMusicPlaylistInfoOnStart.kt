/*
 * Marks usersPlaylists as loading when the playlist flow starts, before any list arrives; the
 * collector is not used.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.ImportPlaylistInfoData
import kotlinx.coroutines.flow.FlowCollector

class YoutubeMusicPlaylistInfoOnStart(private val model: PlaylistImportViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<ImportPlaylistInfoData?>?>) {
        model.usersPlaylists = DataResponse.Loading
    }
}
