/*
 * Replaces any artistsFans state with an Error that wraps the exception the flow threw.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.ArtistsFanData
import kotlinx.coroutines.flow.FlowCollector

fun RoomDbViewModel.artistsFansError(
    it: FlowCollector<List<ArtistsFanData>>,
    e: Throwable
) {
    artistsFans = DataResponse.Error(e)
}
