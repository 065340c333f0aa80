package com.zenmevo.zene.data.db.savedplaylist.playlist

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenmevo.zene.data.utils.DBNAME.SAVED_PLAYLIST_DB
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType

/**
 * A playlist made in the app (playlistId null) or a saved album (playlistId is the album's id).
 * The caller picks id, so the same row can be saved again as its items grow.
 */
@Entity(tableName = SAVED_PLAYLIST_DB)
data class SavedPlaylistEntity(
    @PrimaryKey
    val id: Long,
    var name: String?,
    var thumbnail: String?,
    var playlistId: String?,
    var items: Int,
    var timestamp: Long,
)

/** A saved album as an album item: its songId is the album's id. */
fun SavedPlaylistEntity.asMusicData() = MusicData(thumbnail, name, null, playlistId, MusicType.ALBUMS)
