/*
 * Contract for getting an artist's Facebook page cursor token as a flow.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.facebook

import kotlinx.coroutines.flow.Flow

interface FacebookScrapsImplInterface {
    suspend fun pageCreds(artistName: String): Flow<String>
}
