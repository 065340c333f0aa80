/*
 * Loads one user's stories as a cold flow that emits once: it resolves the username to a pk
 * through one service call, then requests stories for that pk. Both calls run on Dispatchers.IO
 * through flowOn.
 */
package com.zenmevo.zene.data.onlinesongs.instagram.implementation

import com.zenmevo.zene.data.onlinesongs.instagram.SaveFromInstagramService
import com.zenmevo.zene.domain.instagram.SaveFromInstagramStoriesResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveFromStoriesImpl @Inject constructor(private val saveFromAPI: SaveFromInstagramService) :
    SaveFromStoriesImplInterface {
    override suspend fun storiesList(username: String): Flow<List<SaveFromInstagramStoriesResponse.Result>> =
        flow {
            val userInfo = saveFromAPI.userInfoByUsername(username)
            // The pk is null when result or user is absent, and it is still passed to userStories.
            val pk = userInfo.result?.user?.pk
            val stories = saveFromAPI.userStories(pk)
            emit(stories.result)
        }.flowOn(Dispatchers.IO)
}
