/*
 * Saves a user response to DataStoreManager: first the user info with the given email, then the
 * pinned artists.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.ZeneUsersResponse
import com.zenmevo.zene.data.db.DataStoreManager
import kotlinx.coroutines.flow.flowOf

private suspend fun saveUserArtists(it: ZeneUsersResponse, email: String) {
    DataStoreManager.setUserInfoDB(flowOf(it.toUserInfo(email)))
    // Null entries are dropped, and a missing list is stored as null.
    DataStoreManager.setPinnedArtistsList(flowOf(it.pinned_artists?.filterNotNull()?.toTypedArray()))
}
