/*
 * Publishes the collected playlists as a success with null entries dropped, then loads the tracks
 * of the first entry.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.ImportPlaylistInfoData

class YoutubeMusicPlaylistInfoOnCollect(private val model: PlaylistImportViewModel) {
    suspend operator fun invoke(it: List<ImportPlaylistInfoData?>?) {
        // Null lists are published as Success too, as an empty list.
        model.usersPlaylists = DataResponse.Success(it?.filterNotNull().orEmpty())
        // Only index 0 is used; a null first entry is still passed on, and an empty list loads
        // nothing.
        it?.forEachIndexed { index, importPlaylistInfoData ->
            if (index == 0) {
                model.youtubeMusicPlaylistTracks(importPlaylistInfoData)
            }
        }
    }

}
