/*
 * Sets HomeViewModel's favArtistsLists to APIResponse.Loading when invoked, replacing any earlier
 * result; it emits nothing to the collector it receives.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneArtistsDataList
import kotlinx.coroutines.flow.FlowCollector

internal class FavArtistsLoading(private val model: HomeViewModel) :
    suspend (FlowCollector<List<ZeneArtistsDataList>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ZeneArtistsDataList>>) {
        model.favArtistsLists = APIResponse.Loading
    }
}
