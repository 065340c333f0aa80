/*
 * Sets artistsFans to Loading on every call, dropping whatever result or error it held before.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.ArtistsFanData
import kotlinx.coroutines.flow.FlowCollector

fun RoomDbViewModel.artistsFansLoading(
    it: FlowCollector<List<ArtistsFanData>>
) {
    artistsFans = DataResponse.Loading
}
