package com.zenmevo.zene.data.db.recentplay

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenmevo.zene.data.utils.DBNAME.RECENT_PLAYED_DB
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType

/**
 * One row per song: timestamp is its last play and playCount how often it was played.
 */
@Entity(tableName = RECENT_PLAYED_DB)
data class RecentPlayedEntity(
    @PrimaryKey
    val songId: String,
    var name: String?,
    var artists: String?,
    var thumbnail: String?,
    var timestamp: Long,
    var playCount: Int,
)

fun List<RecentPlayedEntity>.asMusicDataList() =
    map { MusicData(it.thumbnail, it.name, it.artists, it.songId, MusicType.MUSIC) }
