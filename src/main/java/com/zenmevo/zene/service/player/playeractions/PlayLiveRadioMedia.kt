/*
 * Starts a live radio station: builds a media item from the station, picks an HLS or plain source
 * from its resolved url, then prepares and plays at once.
 */
package com.zenmevo.zene.service.player.playeractions

import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.domain.toMusicData
import com.zenmevo.zene.service.player.utils.Utils

fun PlayerServiceAction.playLiveRadioMedia(radio: OnlineRadioResponseItem) {

    val data = radio.toMusicData()
    // url_resolved must be non-null here, or the !! throws.
    val item = Utils.toMediaItem(data, radio.url_resolved!!)

    // HLS streams need a dedicated media source
    if (radio.url_resolved.contains(".m3u8")) {
        // The HLS source fetches the playlist and its segments over HTTP.
        val mediaSource: MediaSource = HlsMediaSource.Factory(DefaultHttpDataSource.Factory())
            .createMediaSource(item)
        player.setMediaSource(mediaSource)
    } else {
        player.setMediaItem(item)
    }

    player.playWhenReady = true
    player.prepare()
    player.play()
}
