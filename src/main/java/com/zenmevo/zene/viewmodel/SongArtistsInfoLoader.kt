/*
 * Resolves an artist through the view model's lastFMImpl lookups, adds the resolved name and
 * description to artistsInfo under the lowercased artist name, and then cancels the receiving
 * scope.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.lastfm.ArtistsShortInfo
import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.loadSongArtistsInfo(
    viewModel: PlayerViewModel, artistName: String
) {
    try {
        // Only the first emission is read, and a null result returns early, which also skips the
        // scope cancel below.
        val name = viewModel.lastFMImpl.artistsUsername(artistName).first() ?: return
        val about = viewModel.lastFMImpl.artistsDescription(name).first()
        viewModel.artistsInfo.add(ArtistsShortInfo(artistName.lowercase(), name, about))
    } catch (e: Exception) {
        Utils.printStack(e)
    }

    if (isActive) {
        cancel()
    }
}
