/*
 * Stores a top-song failure on the home model as an error response holding the thrown exception,
 * replacing whatever state was there.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

internal class TopMostListeningSongErrorCollector(private val model: HomeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<List<ZeneMusicDataItems>>,
        e: Throwable,
    ) {
        model.topMostListeningSong = APIResponse.Error(e)
    }
}
