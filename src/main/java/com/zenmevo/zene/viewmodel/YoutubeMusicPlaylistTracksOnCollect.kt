/*
 * Appends the non-null tracks of each collected list to playlistTrackers without clearing it
 * first; a null list adds nothing.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData

class YoutubeMusicPlaylistTracksOnCollect(private val model: PlaylistImportViewModel) {
    suspend operator fun invoke(it: List<ImportPlaylistTrackInfoData?>?){
        it?.let { list ->
            model.playlistTrackers.addAll(list.filterNotNull())
        }
    }
}
