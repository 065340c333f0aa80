/*
 * Picks a random Giphy gif id for a mood by searching "<mood> music" with the key from the config
 * server.
 */
package com.zenmevo.zene.data.onlinesongs.giphy.implementation

import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.giphy.GiphyService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GiphyImpl @Inject constructor(
    private val giphy: GiphyService,
    private val remoteConfig: RemoteConfigInterface
) : GiphyImplInterface {

    override suspend fun gifMood(mood: String): Flow<String> = flow {
        // Without config the key is empty, and the search is still sent.
        val key = remoteConfig.allApiKeys()?.giphy.orEmpty()
        val ids = giphy.searchGifs(key, "$mood music").data.orEmpty().mapNotNull { it?.id }
        // An empty result emits nothing, so the flow completes without a value.
        if (ids.isNotEmpty()) emit(ids.random())
    }.flowOn(Dispatchers.IO)
}
