package com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap

import kotlinx.coroutines.flow.Flow

/**
 * Reads YouTube pages.
 */
interface YoutubeScrapInterface {
    /** The video titles of the playlist [n] (its id), in order. */
    suspend fun ytReleaseItems(n: String): Flow<List<String>>
}
