package com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing

import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import kotlinx.coroutines.flow.Flow

interface BingScrapsInterface {
    /**
     * The short motion preview of the first video Bing finds for the artist; null when there is
     * none.
     */
    suspend fun artistsVideo(name: String): Flow<String?>

    /**
     * The artist's profile addresses (Instagram, YouTube, X, Facebook, TikTok, Snapchat) among
     * the results of Bing's official-account searches.
     */
    suspend fun socialAccounts(name: String): Flow<List<String>>

    /**
     * Bing News articles about the artist, as NEWS feed posts.
     */
    suspend fun artistsNews(name: String): Flow<List<ArtistsFeedEntity>>
}
