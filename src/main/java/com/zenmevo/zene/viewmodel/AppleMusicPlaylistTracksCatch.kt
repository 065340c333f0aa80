package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is emitted on failure, so the track flow just ends.
 */
class AppleMusicPlaylistTracksCatch {
    suspend operator fun invoke(it: FlowCollector<List<ImportPlaylistTrackInfoData>>, e: Throwable) {
        // Errors while loading the tracks are ignored
    }
}
