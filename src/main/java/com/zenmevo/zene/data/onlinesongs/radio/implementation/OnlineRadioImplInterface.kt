package com.zenmevo.zene.data.onlinesongs.radio.implementation

import com.zenmevo.zene.domain.OnlineRadioResponseItem
import kotlinx.coroutines.flow.Flow

interface OnlineRadioImplInterface {
    /**
     * The stations of the user's country; with all false, only those of the user's city (or the
     * first 9 when none is in the city).
     */
    suspend fun onlineRadioSearch(all: Boolean): Flow<List<OnlineRadioResponseItem>>

    /**
     * The stations of the given uuids (comma-joined), through the favourites cache.
     */
    suspend fun favouriteRadioLists(uuid: String): Flow<List<OnlineRadioResponseItem>>

    /**
     * The stations of the given uuids, always fetched.
     */
    suspend fun searchUuids(uuid: String): Flow<List<OnlineRadioResponseItem>>

    /**
     * The stations whose name contains q.
     */
    suspend fun searchOnlineRadio(q: String): Flow<List<OnlineRadioResponseItem>>
}
