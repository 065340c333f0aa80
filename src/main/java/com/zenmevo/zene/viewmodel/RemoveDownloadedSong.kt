/*
 * Deletes a song's downloaded mp3 file, then passes its ID to offlineSongDetails.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.service.workmanager.OfflineDownloadManager

import java.io.File

fun PlayerViewModel.removeDownloadedSong(
    songId: String,
    it: Int,
) {
    // For example, song ID abc maps to abc.mp3 in songDownloadPath, and the delete result is not
    // checked.
    File(OfflineDownloadManager.songDownloadPath, "$songId.mp3").deleteRecursively()
    offlineSongDetails(songId)
}
