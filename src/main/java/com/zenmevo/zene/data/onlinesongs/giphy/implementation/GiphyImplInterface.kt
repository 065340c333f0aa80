package com.zenmevo.zene.data.onlinesongs.giphy.implementation

import kotlinx.coroutines.flow.Flow

interface GiphyImplInterface {
    /**
     * The id of a gif for the mood, picked at random among those found; the flow ends without a
     * value when none is found.
     */
    suspend fun gifMood(mood: String): Flow<String>
}
