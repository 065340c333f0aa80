/*
 * Sets relatedSongs to DataResponse.Loading, and setShuffledRelatedSongs and setErrorRelatedSongs
 * overwrite the same field.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.SongsSuggestionsMusic

import kotlinx.coroutines.flow.FlowCollector

fun PlayerViewModel.setLoadingRelatedSongs(
    s: FlowCollector<SongsSuggestionsMusic>,
) {
    relatedSongs = DataResponse.Loading
}
