/*
 * Contract for getting a username's stories as a flow of result lists, which SaveFromStoriesImpl
 * implements.
 */
package com.zenmevo.zene.data.onlinesongs.instagram.implementation

import com.zenmevo.zene.domain.instagram.SaveFromInstagramStoriesResponse
import kotlinx.coroutines.flow.Flow

interface SaveFromStoriesImplInterface {
    suspend fun storiesList(username: String): Flow<List<SaveFromInstagramStoriesResponse.Result>>
}
