/*
 * Sets the home model's top listened song to the loading state, which carries no data, overwriting
 * any earlier success or error.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

internal class TopMostListeningSongLoadingCollector(private val model: HomeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<List<ZeneMusicDataItems>>,
    ) {
        model.topMostListeningSong = APIResponse.Loading
    }
}
