/*
 * On a failed concert image search, only runs the caller's clearIfOne callback.
 */
package com.zenmevo.zene.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.searchImgConcertError(
    it: FlowCollector<List<String>>,
    e: Throwable,
    clearIfOne: () -> Unit
) {
    clearIfOne()
}
