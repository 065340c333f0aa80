/*
 * Stores each emitted top-songs list, empty lists included, in artistsTopSongs as
 * DataResponse.Success.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData

internal suspend fun ArtistsViewModel.topSongsCollect(list: ArrayList<MusicData>) {
    artistsTopSongs = DataResponse.Success(list)
}
