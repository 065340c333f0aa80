/*
 * Appends a fetched saved-playlist page; a page of 50 or more enables further loading.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity

internal suspend fun MyMusicViewModel.applySavedPlaylistLoadMore(list: List<SavedPlaylistEntity>) {
    savePlaylistsLoadMore = list.size >= 50
    savePlaylistsLoadList.addAll(list)
}
