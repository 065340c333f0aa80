/*
 * Records a failure of adding a playlist as an error state in addingPlaylist.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun PlayerViewModel.addPlaylistError(
    it: FlowCollector<Unit>, e: Throwable
) {
    addingPlaylist = DataResponse.Error(e)
}
