package com.zenmevo.zene.data.db.offlinedownload

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenmevo.zene.data.utils.DBNAME.OFFLINE_DOWNLOADED_SONGS_DB
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType

/**
 * progress is -1 when the download failed, 0 to 99 while it runs and 100 once the file is saved.
 * subtitles stays null until lyrics were looked for.
 */
@Entity(tableName = OFFLINE_DOWNLOADED_SONGS_DB)
data class OfflineDownloadedEntity(
    @PrimaryKey
    val songId: String,
    val songName: String,
    val songArtists: String,
    val thumbnail: String,
    var songPath: String,
    val timestamp: Long,
    var progress: Int,
    var lyrics: String?,
    var subtitles: Boolean?,
) {
    fun asMusicData() = MusicData(thumbnail, songName, songArtists, songId, MusicType.MUSIC)
}

fun List<OfflineDownloadedEntity>.asMusicDataList() = map { it.asMusicData() }
