package com.zenmevo.zene.service.player.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.presenter.util.UiUtils.toast
import com.zenmevo.zene.service.PlayerService
import com.zenmevo.zene.utils.Utils.printStack
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

object Utils {

    // Starts PlayerService if it is not running, then runs the command with it on the main thread;
    // callable from any thread. A failing command (a station without a url) is only logged.
    private fun withPlayerService(command: suspend (PlayerService) -> Unit) {
        val context = ApplicationModule.context
        CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, e -> e.printStack() }).launch {
            ContextCompat.startForegroundService(context, Intent(context, PlayerService::class.java))
            command(PlayerService.service.filterNotNull().first())
        }
    }

    /**
     * Replaces the queue with songs, plays the one at index and opens the player panel.
     */
    fun addAllPlayer(songs: Array<out MusicData?>?, index: Int) = withPlayerService {
        DataStorageManager.musicPlayerData =
            flowOf(DataStorageManager.musicPlayerData.first()?.apply { show = true })
        it.playerServiceAction.addMultipleMusic(songs?.let { s -> arrayOf(*s) }, index)
    }

    /** Queues the song right after the current one. */
    fun playSongNext(music: MusicData) = withPlayerService { it.playerServiceAction.playNext(music) }

    /** Queues the song at the end. */
    fun addSongInQueue(music: MusicData) = withPlayerService { it.playerServiceAction.addInQueue(music) }

    fun playRadioOnPlayer(radio: OnlineRadioResponseItem) = withPlayerService {
        it.playerServiceAction.playRadio(radio)
    }

    fun seekToTimestamp(ms: Long) {
        PlayerService.service.value?.player?.seekTo(ms)
    }

    fun openSettingsPermission(text: String) {
        val context = ApplicationModule.context
        toast(text)
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    // The url is also kept as the request uri, which the player views read to tell a queued song
    // id from a resolved url.
    fun toMediaItem(data: MusicData, url: String): MediaItem = MediaItem.Builder()
        .setMediaId(data.songId.orEmpty())
        .setUri(url)
        .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(url)).build())
        .setMediaMetadata(
            MediaMetadata.Builder().setTitle(data.name).setArtist(data.artists)
                .setArtworkUri(data.thumbnail?.let { Uri.parse(it) })
                .setMediaType(
                    if (data.type == MusicType.RADIO) MediaMetadata.MEDIA_TYPE_RADIO_STATION
                    else MediaMetadata.MEDIA_TYPE_MUSIC
                ).build()
        ).build()

    @JvmName("toMediaItemOf")
    fun MusicData.toMediaItem(url: String) = toMediaItem(this, url)
}
