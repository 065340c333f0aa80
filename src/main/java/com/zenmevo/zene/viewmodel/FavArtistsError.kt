/*
 * Records a failure by storing the throwable as APIResponse.Error in HomeViewModel's
 * favArtistsLists; it emits nothing to the collector it receives.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneArtistsDataList
import kotlinx.coroutines.flow.FlowCollector

internal class FavArtistsError(private val model: HomeViewModel) :
    suspend (FlowCollector<List<ZeneArtistsDataList>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ZeneArtistsDataList>>, e: Throwable) {
        model.favArtistsLists = APIResponse.Error(e)
    }
}
