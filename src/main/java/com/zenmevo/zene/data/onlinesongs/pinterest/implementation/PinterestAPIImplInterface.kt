package com.zenmevo.zene.data.onlinesongs.pinterest.implementation

import kotlinx.coroutines.flow.Flow

interface PinterestAPIImplInterface {
    /**
     * The original-size image addresses of the pins found for q.
     */
    suspend fun searchImages(q: String): Flow<List<String>>
}
