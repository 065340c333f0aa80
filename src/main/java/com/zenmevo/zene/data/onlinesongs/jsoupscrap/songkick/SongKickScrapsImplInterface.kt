/*
 * Contract for fetching an artist's events by name as a flow of lists.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick

import com.zenmevo.zene.domain.ArtistsEvents
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface SongKickScrapsImplInterface {
    suspend fun artistsEvents(artistName: String): Flow<ArrayList<ArtistsEvents>>
}
