/*
 * Contract for finding lyrics for a player track, through one general search and one
 * Genius-specific search, each returning a flow that may emit null.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles

import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.domain.subtitles.GeniusLyricsWithInfo
import kotlinx.coroutines.flow.Flow

interface SubtitlesScrapsImplInterface {
    suspend fun searchSubtitles(data: MusicPlayerList): Flow<GeniusLyricsWithInfo?>
    suspend fun searchSubtitlesOnGenius(data: MusicPlayerList): Flow<GeniusLyricsWithInfo?>
}
