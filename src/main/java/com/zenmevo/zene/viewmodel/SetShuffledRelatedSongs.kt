/*
 * Stores the related and next suggestions together as one shuffled Success list.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.SongsSuggestionsMusic

fun PlayerViewModel.setShuffledRelatedSongs(
    it: SongsSuggestionsMusic,
) {
    // For example, related [a,b] and next [c] give some order of [a,b,c], and duplicates are kept.
    val list = (it.related + it.next).shuffled()
    relatedSongs = DataResponse.Success(list)
}
