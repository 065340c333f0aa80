/*
 * Appends imported track entries to playlistTrackers without clearing earlier entries.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData

internal fun PlaylistImportViewModel.addAppleMusicPlaylistTracks(list: List<ImportPlaylistTrackInfoData>) {
    playlistTrackers.addAll(list)
}
