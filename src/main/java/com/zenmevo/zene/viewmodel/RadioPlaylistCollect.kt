/*
 * Passes each emitted radio track to Utils.addAllPlayer as a one-item array with index 0, then
 * resets radio status to Empty.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.service.player.utils.Utils

internal suspend fun ArtistsViewModel.radioPlaylistCollect(data: MusicData) {
    Utils.addAllPlayer(listOf(data).toTypedArray(), 0)
    radioStatus = DataResponse.Empty
}
