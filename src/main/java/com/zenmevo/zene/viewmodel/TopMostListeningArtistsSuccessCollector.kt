/*
 * Stores a delivered list, even an empty one, as the model's top artists inside a success
 * response.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems

internal class TopMostListeningArtistsSuccessCollector(private val model: HomeViewModel) {
    suspend operator fun invoke(it: List<ZeneMusicDataItems>) {
        model.topMostListeningArtists = APIResponse.Success(it)
    }
}
