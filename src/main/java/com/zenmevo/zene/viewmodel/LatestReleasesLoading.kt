/*
 * Sets HomeViewModel's latestReleases to APIResponse.Loading when invoked, replacing any earlier
 * result; it emits nothing to the collector it receives.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

internal class LatestReleasesLoading(private val model: HomeViewModel) :
    suspend (FlowCollector<List<ZeneMusicDataItems>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ZeneMusicDataItems>>) {
        model.latestReleases = APIResponse.Loading
    }
}
