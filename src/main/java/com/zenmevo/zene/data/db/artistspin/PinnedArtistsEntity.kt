/*
 * Row of the pinned-artists table keyed by name; timestamp orders list() newest first.
 */
package com.zenmevo.zene.data.db.artistspin

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenmevo.zene.data.utils.DBNAME.ARTISTS_PIN_DB

@Entity(tableName = ARTISTS_PIN_DB)
data class PinnedArtistsEntity(
    @PrimaryKey
    val name: String,
    var thumbnail: String?,
    var timestamp: Long,
)
