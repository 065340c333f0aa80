package com.zenmevo.zene.data.onlinesongs.news.implementation

import com.zenmevo.zene.domain.news.GoogleNewsResponse
import kotlinx.coroutines.flow.Flow

interface GoogleNewsInterface {
    /**
     * The news feed about an artist.
     */
    suspend fun artistsNews(name: String): Flow<GoogleNewsResponse?>
}
