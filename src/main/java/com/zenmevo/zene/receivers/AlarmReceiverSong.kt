/*
 * Plays a song when an alarm broadcast arrives, but only if the stored alarm time equals the
 * current time. It plays the song chosen in the alarm settings, or otherwise the last saved player
 * queue. It posts a notification saying what plays, or that nothing was found, and then sets the
 * music stream volume. All work runs in one IO coroutine, and that coroutine's completion ends the
 * async broadcast.
 */
package com.zenmevo.zene.receivers

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.utils.DateFormatter
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.utils.NotificationViewManager
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

@AndroidEntryPoint
class AlarmReceiverSong : Hilt_AlarmReceiverSong() {

    @Inject
    lateinit var youtubeAPIImplInterface: YoutubeAPIImplInterface

    /**
     * Used only for the final volume step, and built from the application context rather than the
     * receiver's context.
     */
    private val audioManager by lazy {
        ApplicationModule.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // With Hilt, the generated base class's onReceive performs field injection, so it must run
        // before youtubeAPIImplInterface is touched.
        super.onReceive(context, intent)
        // The work runs in a new coroutine; goAsync keeps the broadcast open until it ends, so the
        // process is not killed before the song plays.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            // Only play when the stored alarm time matches the current time
            val alarmSettingsTime = DataStorageSettingsManager.alarmTimeSettings.first()
            // This is an exact string match at minute precision, so the stored value must use the
            // same "H : m" layout that DateFormatter is given.
            if (alarmSettingsTime.trim().toString() != DateFormatter.toDate("H : m")) {
                // Cancelling still triggers invokeOnCompletion, so the pending broadcast is
                // finished on this early exit too.
                if (isActive) cancel()
                return@launch
            }

            FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.PLAYING_SONG_ALARM)

            val data = DataStorageSettingsManager.alarmSongData.first()
            // A missing alarm song, or one without a songId, falls back to the last saved player
            // state.
            if (data?.songId == null) {
                val musicPlayerData = DataStorageManager.musicPlayerData.first()
                val size = musicPlayerData?.songsLists?.size ?: 0
                if (size > 0) {
                    // Keeps the last index whose songId equals v's songID, and stays 0 if none
                    // match; for ids [a, b, c] with v.songID b, position is 1.
                    var position = 0
                    musicPlayerData?.songsLists?.forEachIndexed { i, songData ->
                        if (songData?.songId == musicPlayerData.v?.songID) {
                            position = i
                        }
                    }

                    Utils.addAllPlayer(musicPlayerData?.songsLists?.toTypedArray(), position)
                    // A null context ends the coroutine here, after the queue was already handed
                    // to the player, so no notification or final volume step runs.
                    context?.let {
                        // Only a muted stream is raised; any nonzero volume is left as is.
                        setVolumeTo80Percent(context)
                        val msg =
                            context.resources.getString(R.string.playing_as_morning_alarm_song)
                        NotificationViewManager(context).nIds(
                            "alarm_channel_notification_id", "Alarm"
                        ).title(context.resources.getString(R.string.morning_song_alarm))
                            .body(String.format(msg, musicPlayerData?.v?.songName)).generate()
                    } ?: return@launch
                } else {
                    context?.let {
                        val msg = context.resources.getString(R.string.no_song_found_to_play_as_morning_alarm)
                        NotificationViewManager(context).nIds(
                            "alarm_channel_notification_id", "Alarm"
                        ).title(context.resources.getString(R.string.morning_song_alarm))
                            .body(msg).generate()
                    } ?: return@launch
                }
            } else {
                // Takes the first emission of the song-detail flow for the stored songId and
                // builds a one-song queue from it.
                val songData = youtubeAPIImplInterface.songDetail(
                    (DataStorageSettingsManager.alarmSongData.first() as MusicData).songId!!
                ).first()

                val v = MusicPlayerList(
                    songData.name, songData.artists, songData.songId, songData.thumbnail
                )

                val d = MusicPlayerData(
                    false, v, 0L, 0L, null, null, null, null, null,
                    listOf(songData), MusicType.MUSIC, 122
                )
                // Saves the one-song state before playback starts, so the stored player data
                // matches what the alarm plays.
                DataStorageManager.setMusicPlayerData(flowOf(d))



                Utils.addAllPlayer(d.songsLists?.toTypedArray(), 0)

                context?.let {
                    val msg =
                        context.resources.getString(R.string.playing_as_morning_alarm_song)
                    NotificationViewManager(context).nIds(
                        "alarm_channel_notification_id", "Alarm"
                    ).title(context.resources.getString(R.string.morning_song_alarm))
                        .body(String.format(msg, songData.name)).generate()
                } ?: return@launch
            }

            // Runs after either branch that posted a notification; (max * 1.0).toInt() equals the
            // max, e.g. 15 stays 15.
            delay(1.seconds)
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 1.0).toInt(),
                0
            )
            // Ends the job explicitly, so the completion handler calls pendingResult.finish().
            if (isActive) cancel()
        }.invokeOnCompletion { pendingResult?.finish() }
    }

    private fun setVolumeTo80Percent(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume == 0) {
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // For a max of 15 this gives 12; for 25 it gives 20, because toInt truncates.
            val newVolume = (0.8 * maxVolume).toInt()
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
        }
    }
}
