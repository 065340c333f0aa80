/*
 * Appends a fetched page of saved playlists to the view model and ends the loading state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.ZeneSavedPlaylistsResponseItem

internal suspend fun collectPlaylists(
    viewModel: ZeneViewModel,
    list: List<ZeneSavedPlaylistsResponseItem>
) {
    viewModel.songHistoryIsLoading = false
    list.forEach { viewModel.zeneSavedPlaylists.add(it) }
    // A page of 24 or more items turns more-loading on, and 23 or fewer turns it off.
    viewModel.doShowMoreLoading = list.size >= 24
}
