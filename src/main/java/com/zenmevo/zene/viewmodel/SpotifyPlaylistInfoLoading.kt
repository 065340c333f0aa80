/*
 * Sets usersPlaylists to Loading, replacing any earlier list or error.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal fun PlaylistImportViewModel.showSpotifyPlaylistInfoLoading() {
    usersPlaylists = DataResponse.Loading
}
