/*
 * Records a failure by storing the throwable as APIResponse.Error in HomeViewModel's moodList; it
 * emits nothing to the collector it receives.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

internal class MoodListError(private val model: HomeViewModel) :
    suspend (FlowCollector<List<ZeneMusicDataItems>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ZeneMusicDataItems>>, e: Throwable) {
        model.moodList = APIResponse.Error(e)
    }
}
