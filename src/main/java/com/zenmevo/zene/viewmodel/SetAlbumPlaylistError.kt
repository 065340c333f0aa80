/*
 * Marks the album or playlist state as failed, keeping the thrown error.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse

private fun HomeViewModel.setAlbumPlaylistError(it: Throwable) {
    albumPlaylistData = APIResponse.Error(it)
}
