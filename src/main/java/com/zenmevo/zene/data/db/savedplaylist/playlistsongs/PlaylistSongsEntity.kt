package com.zenmevo.zene.data.db.savedplaylist.playlistsongs

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenmevo.zene.data.utils.DBNAME.PLAYLIST_SONGS_DB
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType

/**
 * One row per song. addedPlaylistIds lists the playlists holding it, each id followed by a comma
 * ("12, 34, -0,"); "-0" is the built-in default playlist.
 */
@Entity(tableName = PLAYLIST_SONGS_DB)
data class PlaylistSongsEntity(
    @PrimaryKey
    val songId: String,
    var addedPlaylistIds: String,
    var name: String?,
    var artists: String?,
    var thumbnail: String?,
    var timestamp: Long,
)

fun PlaylistSongsEntity.toMusicData() = MusicData(thumbnail, name, artists, songId, MusicType.MUSIC)
