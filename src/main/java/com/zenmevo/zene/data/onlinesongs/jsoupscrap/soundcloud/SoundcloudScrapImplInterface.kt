/*
 * Contract for getting a SoundCloud client id as a flow that may emit null.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud

import kotlinx.coroutines.flow.Flow

interface SoundcloudScrapImplInterface {
    suspend fun getClientId(): Flow<String?>
}
