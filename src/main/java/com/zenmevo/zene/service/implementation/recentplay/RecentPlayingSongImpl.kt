/*
 * Records plays in the recent-played store. songPlayed skips radio stations and items with an
 * empty media id. It then writes the id, title, artist and artwork URI through addPlay on an IO
 * coroutine, so the caller's thread does not wait for the database.
 */
package com.zenmevo.zene.service.implementation.recentplay

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDao
import com.zenmevo.zene.data.db.recentplay.addPlay
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentPlayingSongImpl @Inject constructor(
    private val player: ExoPlayer,
    private val recentPlayed: RecentPlayedDao,
    private val youtubeAPI: YoutubeAPIImplInterface
) : RecentPlayingSongInterface {

    override fun songPlayed(mediaItem: MediaItem) {
        val data = mediaItem.mediaMetadata
        if (data.mediaType == MediaMetadata.MEDIA_TYPE_RADIO_STATION || mediaItem.mediaId.isEmpty()) return
        // A fresh scope is made for each call, so the write is tied to no lifecycle and can
        // outlive its caller.
        CoroutineScope(Dispatchers.IO).launch {
            // Metadata fields that are missing are passed as null rather than converted to text.
            recentPlayed.addPlay(
                mediaItem.mediaId, data.title?.toString(), data.artist?.toString(),
                data.artworkUri?.toString()
            )
        }
    }
}
