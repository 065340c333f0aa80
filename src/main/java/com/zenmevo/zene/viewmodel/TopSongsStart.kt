/*
 * Sets artistsTopSongs to Loading as the top songs flow starts, before the Success or Error state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ArrayList<MusicData>>.topSongsStart(
    viewModel: ArtistsViewModel,
) {
    viewModel.artistsTopSongs = DataResponse.Loading
}
