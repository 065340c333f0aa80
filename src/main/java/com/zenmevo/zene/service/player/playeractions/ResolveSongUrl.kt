package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import java.io.File
import kotlinx.coroutines.flow.first

// Prefers an offline copy of the song, otherwise resolves a stream url; null on any failure
suspend fun PlayerServiceAction.resolveSongUrl(currentSong: MusicData?) = try {
    val file = File(OfflineDownloadManager.songDownloadPath, "${currentSong?.songId}.mp3")
    // A downloaded songId.mp3 is used before any network lookup; a null id fails below and yields
    // null.
    if (file.exists()) File(OfflineDownloadManager.songDownloadPath, "${currentSong?.songId}.mp3").path
    else songDownloader.download(currentSong?.songId!!).first()
} catch (e: Exception) {
    null
}
