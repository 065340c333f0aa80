/*
 * Stores the loaded new-release song list in freshAddedSongs as Success, replacing any earlier
 * state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

internal suspend fun HomeApiViewModel.newReleaseMusicSuccess(list: List<MusicData>) {
    freshAddedSongs = DataResponse.Success(list)
}
