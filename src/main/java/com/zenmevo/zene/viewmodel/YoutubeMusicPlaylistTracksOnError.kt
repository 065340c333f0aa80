/*
 * Receives the collector and error of a failed track flow and changes no state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData
import kotlinx.coroutines.flow.FlowCollector

class YoutubeMusicPlaylistTracksOnError {
    suspend operator fun invoke(it: FlowCollector<List<ImportPlaylistTrackInfoData?>?>, e: Throwable){

    }
}
