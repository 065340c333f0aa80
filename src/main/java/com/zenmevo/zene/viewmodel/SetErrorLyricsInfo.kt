/*
 * On error, sets lyricsInfo to a result that carries the current song ID, with empty strings and
 * false in its other fields.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.domain.subtitles.GeniusLyricsWithInfo

import kotlinx.coroutines.flow.FlowCollector

fun PlayerViewModel.setErrorLyricsInfo(
    data: MusicPlayerData,
    s: FlowCollector<GeniusLyricsWithInfo>,
    e: Throwable,
) {
    // If v or its songID is null, the ID becomes an empty string.
    val songID = data.v?.songID ?: ""
    lyricsInfo = GeniusLyricsWithInfo(songID, "", "", false)
}
