/*
 * Records a failed new-release music load by storing the throwable as an Error in freshAddedSongs.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeApiViewModel.newReleaseMusicError(
    collector: FlowCollector<List<MusicData>>,
    e: Throwable,
) {
    freshAddedSongs = DataResponse.Error(e)
}
