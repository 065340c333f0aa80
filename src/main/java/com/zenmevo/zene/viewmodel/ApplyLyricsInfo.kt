/*
 * Stores the given lyrics result in the view model's lyricsInfo.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.subtitles.GeniusLyricsWithInfo

fun PlayerViewModel.applyLyricsInfo(
    it: GeniusLyricsWithInfo,
) {
    lyricsInfo = it
}
