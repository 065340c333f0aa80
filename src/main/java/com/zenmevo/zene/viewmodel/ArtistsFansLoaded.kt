/*
 * Wraps the loaded fan data in a Success response stored on artistsFans.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.ArtistsFanData

internal fun RoomDbViewModel.emitArtistsFans(data: List<ArtistsFanData>) {
    artistsFans = DataResponse.Success(data)
}
