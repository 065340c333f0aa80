/*
 * Makes a new playlist from album data by loading the thumbnail bitmap first, then calls the close
 * callback once creation returns.
 */
package com.zenmevo.zene.ui.view

import com.zenmevo.zene.data.api.model.ZenePlaylistAlbumsData
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.ZeneViewModel

suspend fun createAlbumPlaylist(
    data: ZenePlaylistAlbumsData, model: ZeneViewModel, close: () -> Unit,
) {
    val bitmap = Utils.loadBitmap(data.info?.thumbnail.toString())
    // Missing info gives the playlist an empty name.
    val name = data.info?.name ?: ""
    model.createNewPlaylist(name, bitmap, data.info?.id)
    close()
}
