/*
 * Stores the thrown error as relatedSongs wrapped in DataResponse.Error, replacing any loading or
 * success state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.SongsSuggestionsMusic

import kotlinx.coroutines.flow.FlowCollector

fun PlayerViewModel.setErrorRelatedSongs(
    s: FlowCollector<SongsSuggestionsMusic>,
    e: Throwable,
) {
    relatedSongs = DataResponse.Error(e)
}
