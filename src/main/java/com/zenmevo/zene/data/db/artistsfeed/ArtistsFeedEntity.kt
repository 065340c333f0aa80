/*
 * Room row for one artist feed post; every column except id is nullable and mutable.
 */
package com.zenmevo.zene.data.db.artistsfeed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "artistsfeed",
)
/**
 * A null id lets Room generate the key on insert.
 */
data class ArtistsFeedEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    var artistsName: String?,
    var username: String?,
    var timeAdded: Long?,
    var feedType: FeedPostType?,
    var media: String?,
    var isVideo: Boolean?,
    var title: String?,
    var desc: String?,
    var postId: String?,
)
