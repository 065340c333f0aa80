/*
 * Swallows a failure from the add/remove-song-from-playlists flow: nothing is emitted and no
 * view-model state changes.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.ZeneBooleanResponse
import kotlinx.coroutines.flow.FlowCollector

private fun ZeneViewModel.addRemoveSongFromPlaylistsCatch(
    es: FlowCollector<ZeneBooleanResponse>, e: Throwable
) {
    // Failures are ignored here.
}
