/*
 * Resets the view model's lyricsInfo to null, dropping any lyrics stored earlier.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.subtitles.GeniusLyricsWithInfo

import kotlinx.coroutines.flow.FlowCollector

fun PlayerViewModel.clearLyricsInfo(
    p1: FlowCollector<GeniusLyricsWithInfo>,
) {
    lyricsInfo = null
}
