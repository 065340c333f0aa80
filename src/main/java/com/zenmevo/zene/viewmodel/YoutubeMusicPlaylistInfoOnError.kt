/*
 * Handles a failed playlist flow by publishing the error as usersPlaylists; the collector is not
 * used, so nothing more is emitted.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.ImportPlaylistInfoData
import kotlinx.coroutines.flow.FlowCollector

class YoutubeMusicPlaylistInfoOnError(private val model: PlaylistImportViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<List<ImportPlaylistInfoData?>?>,
        e: Throwable
    ) {
        model.usersPlaylists = DataResponse.Error(e)
    }
}
