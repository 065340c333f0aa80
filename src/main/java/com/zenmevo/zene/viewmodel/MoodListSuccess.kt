/*
 * Stores the received item list, even an empty one, as APIResponse.Success in HomeViewModel's
 * moodList, replacing any earlier state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems

internal class MoodListSuccess(private val model: HomeViewModel) :
    suspend (List<ZeneMusicDataItems>) -> Unit {
    override suspend fun invoke(list: List<ZeneMusicDataItems>) {
        model.moodList = APIResponse.Success(list)
    }
}
