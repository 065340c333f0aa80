/*
 * Records a failed playlist fetch by wrapping the throwable in usersPlaylists.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal fun PlaylistImportViewModel.showSpotifyPlaylistInfoError(it: Throwable) {
    usersPlaylists = DataResponse.Error(it)
}
