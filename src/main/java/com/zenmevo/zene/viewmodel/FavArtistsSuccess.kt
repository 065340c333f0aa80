/*
 * Stores the received artist list, even an empty one, as APIResponse.Success in HomeViewModel's
 * favArtistsLists, replacing any earlier state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneArtistsDataList

internal class FavArtistsSuccess(private val model: HomeViewModel) :
    suspend (List<ZeneArtistsDataList>) -> Unit {
    override suspend fun invoke(list: List<ZeneArtistsDataList>) {
        model.favArtistsLists = APIResponse.Success(list)
    }
}
