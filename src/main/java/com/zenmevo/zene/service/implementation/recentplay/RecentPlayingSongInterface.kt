package com.zenmevo.zene.service.implementation.recentplay

import androidx.media3.common.MediaItem

interface RecentPlayingSongInterface {
    // Logs one play of the song the item holds; radio stations are not kept in the history.
    fun songPlayed(mediaItem: MediaItem)
}
