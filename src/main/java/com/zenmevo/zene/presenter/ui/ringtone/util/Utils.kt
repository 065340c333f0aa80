package com.zenmevo.zene.presenter.ui.ringtone.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.utils.Utils.printStack
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The ringtone screen's player and cutter. The downloaded song (CacheFiles.demoRingtonePath) plays
 * on a player of its own, since the shared one stays paused here. A selection is a range in
 * percent (0..100) of the song's length.
 */
object Utils {
    private val context: Context get() = ApplicationModule.context
    private var player: ExoPlayer? = null

    /** Plays the downloaded song from its start. */
    fun startPlayingRingtoneSong() {
        val p = player ?: ExoPlayer.Builder(context).build().also { player = it }
        p.setMediaItem(MediaItem.fromUri(Uri.fromFile(CacheFiles.demoRingtonePath)))
        p.prepare()
        p.play()
    }

    fun pauseRingtoneSong() {
        player?.pause()
    }

    fun playOrPauseRingtoneSong() {
        val p = player ?: return
        if (p.isPlaying) p.pause() else p.play()
    }

    fun isRingtoneSongPlaying(): Boolean = player?.isPlaying == true

    /** How far the song has played, 0..1. */
    fun progressRingtoneSong(): Float {
        val p = player ?: return 0f
        return if (p.duration > 0) p.currentPosition.toFloat() / p.duration else 0f
    }

    private fun ExoPlayer.at(percent: Float) = (duration * percent / 100).toLong()

    /** Plays the selection from its start. */
    fun setPlayerDurationDependOnSlider(range: ClosedFloatingPointRange<Float>) {
        val p = player ?: return
        if (p.duration > 0) p.seekTo(p.at(range.start))
    }

    /** Keeps playback inside the selection: once it leaves it, it goes back to its start. */
    fun ifSongGoingOutOfSlider(range: ClosedFloatingPointRange<Float>) {
        val p = player ?: return
        if (p.duration <= 0) return
        if (p.currentPosition < p.at(range.start) || p.currentPosition > p.at(range.endInclusive))
            p.seekTo(p.at(range.start))
    }

    /**
     * True when the app may change the ringtone; otherwise says why and opens the screen where
     * the user allows it.
     */
    fun writeRingtoneSettings(): Boolean {
        if (Settings.System.canWrite(context)) return true
        UiUtils.toast(context.getString(R.string.need_permission_to_set_the_ringtone))
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${context.packageName}"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return false
    }

    /**
     * Cuts the selection out of the downloaded song into a file of the shared Ringtones folder,
     * titled after the song, and makes it the phone's ringtone.
     */
    fun startCroppingAndMakeRingtone(range: ClosedFloatingPointRange<Float>) =
        CoroutineScope(Dispatchers.IO).launch {
            var cut: File? = null
            try {
                val source = CacheFiles.demoRingtonePath
                val name = "ringtone_${System.currentTimeMillis()}"
                val wav = cropWav(source.readBytes(), range)
                cut = File(context.cacheDir, if (wav != null) "$name.wav" else "$name.m4a")
                val mime = if (wav != null) "audio/x-wav" else "audio/mp4"
                if (wav != null) cut.writeBytes(wav) else cropCompressed(source, range, cut)
                val title = DataStorageManager.musicPlayerData.first()?.v?.songName ?: name
                val uri = addToRingtones(cut, title, mime)
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
            } catch (e: Exception) {
                e.printStack()
                UiUtils.toast(context.getString(R.string.error_setting_ringtone))
            } finally {
                cut?.delete()
            }
        }

    /** The selection of a PCM WAV file as a WAV file of its own; null for any other format. */
    private fun cropWav(bytes: ByteArray, range: ClosedFloatingPointRange<Float>): ByteArray? {
        if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return null
        val b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var fmt: ByteArray? = null
        var pos = 12
        while (pos + 8 <= bytes.size) {
            val id = String(bytes, pos, 4)
            val size = b.getInt(pos + 4)
            val start = pos + 8
            if (id == "fmt ") fmt = bytes.copyOfRange(start, start + size)
            val format = fmt
            if (id == "data" && format != null) {
                // whole sample frames (every channel of one instant)
                val frameSize = ByteBuffer.wrap(format).order(ByteOrder.LITTLE_ENDIAN).getShort(12).toInt()
                val frames = minOf(size, bytes.size - start) / frameSize
                val from = (frames * range.start / 100).toInt() * frameSize
                val to = (frames * range.endInclusive / 100).toInt() * frameSize
                val head = ByteBuffer.allocate(20 + format.size + 8).order(ByteOrder.LITTLE_ENDIAN)
                head.put("RIFF".toByteArray()).putInt(12 + format.size + 8 + to - from).put("WAVE".toByteArray())
                head.put("fmt ".toByteArray()).putInt(format.size).put(format)
                head.put("data".toByteArray()).putInt(to - from)
                return head.array() + bytes.copyOfRange(start + from, start + to)
            }
            pos = start + size + (size and 1)
        }
        return null
    }

    /** The selection of a compressed song (AAC and the like), copied sample by sample into an MP4 file. */
    private fun cropCompressed(source: File, range: ClosedFloatingPointRange<Float>, out: File) {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(source.path)
            val track = (0 until extractor.trackCount).first {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            }
            val format = extractor.getTrackFormat(track)
            extractor.selectTrack(track)
            val duration = format.getLong(MediaFormat.KEY_DURATION)
            val from = (duration * range.start / 100).toLong()
            val to = (duration * range.endInclusive / 100).toLong()
            muxer = MediaMuxer(out.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val outTrack = muxer.addTrack(format)
            muxer.start()
            extractor.seekTo(from, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            while (extractor.sampleTime in 0..to) {
                val size = extractor.readSampleData(buffer, 0)
                val key = extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0
                info.set(0, size, (extractor.sampleTime - from).coerceAtLeast(0), if (key) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
                muxer.writeSampleData(outTrack, buffer, info)
                extractor.advance()
            }
            muxer.stop()
        } finally {
            muxer?.release()
            extractor.release()
        }
    }

    /** Puts [file] into the shared Ringtones folder, marked as a ringtone; gives its MediaStore uri. */
    private fun addToRingtones(file: File, title: String, mime: String): Uri {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.TITLE, title)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("no MediaStore entry for ${file.name}")
            resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            return uri
        }
        val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), file.name)
        target.parentFile?.mkdirs()
        file.copyTo(target, true)
        @Suppress("DEPRECATION")
        values.put(MediaStore.MediaColumns.DATA, target.path)
        return resolver.insert(MediaStore.Audio.Media.getContentUriForPath(target.path)!!, values)
            ?: throw IOException("no MediaStore entry for ${file.name}")
    }
}
