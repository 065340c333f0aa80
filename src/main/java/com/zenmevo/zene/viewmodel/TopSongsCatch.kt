/*
 * When the top songs flow fails, stores the throwable in artistsTopSongs as DataResponse.Error.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ArrayList<MusicData>>.topSongsCatch(
    viewModel: ArtistsViewModel,
    e: Throwable,
) {
    viewModel.artistsTopSongs = DataResponse.Error(e)
}
