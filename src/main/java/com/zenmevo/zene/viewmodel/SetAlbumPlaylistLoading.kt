/*
 * Sets the shared album or playlist state to the loading marker.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse

private fun HomeViewModel.setAlbumPlaylistLoading() {
    albumPlaylistData = APIResponse.Loading
}
