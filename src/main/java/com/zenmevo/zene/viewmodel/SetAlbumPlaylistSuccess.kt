/*
 * Publishes loaded album or playlist data as a success state, pairing the items with an empty
 * list, false, and the items' own artists.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.data.api.model.ZenePlaylistAlbumsData

private fun HomeViewModel.setAlbumPlaylistSuccess(it: ZeneMusicDataItems) {
    albumPlaylistData = APIResponse.Success(
        ZenePlaylistAlbumsData(
            it,
            emptyList(),
            false,
            it.artists
        )
    )
}
