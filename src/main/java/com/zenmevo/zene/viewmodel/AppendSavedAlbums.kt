/*
 * Adds a loaded page of saved albums to the list; a page of 50 or more entries marks that another
 * page may follow.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity

internal suspend fun MyMusicViewModel.appendSavedAlbums(
    list: List<SavedPlaylistEntity>
) {
    saveAlbumsLoadMore = list.size >= 50
    saveAlbumsLoadList.addAll(list)
}
