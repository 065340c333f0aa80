/*
 * Stores a delivered list as the model's suggested songs, wrapped in a success response replacing
 * earlier state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems

internal class SuggestedSongsForYouSuccessCollector(private val model: HomeViewModel) {
    suspend operator fun invoke(it: List<ZeneMusicDataItems>) {
        model.suggestedSongsForYou = APIResponse.Success(it)
    }
}
