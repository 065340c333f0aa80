package com.zenmevo.zene.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import kotlin.math.PI
import kotlin.math.sin

/**
 * Short audio made on request: 16-bit mono PCM WAV, a tone whose pitch comes from [seed] (so each
 * song sounds its own), fading out at the end.
 */
object Audio {
    private const val RATE = 8000

    fun wav(seed: String, seconds: Int = 3): ByteArray {
        val hz = 220.0 + (seed.hashCode() and 0x1ff)
        val samples = RATE * seconds
        val out = ByteArrayOutputStream(44 + samples * 2)
        DataOutputStream(out).apply {
            writeBytes("RIFF"); writeInt(Integer.reverseBytes(36 + samples * 2)); writeBytes("WAVE")
            writeBytes("fmt "); writeInt(Integer.reverseBytes(16)); writeShort(le(1)); writeShort(le(1))
            writeInt(Integer.reverseBytes(RATE)); writeInt(Integer.reverseBytes(RATE * 2))
            writeShort(le(2)); writeShort(le(16))
            writeBytes("data"); writeInt(Integer.reverseBytes(samples * 2))
            for (i in 0 until samples) {
                val v = sin(2 * PI * hz * i / RATE) * 12000 * (samples - i) / samples
                writeShort(le(v.toInt()))
            }
        }
        return out.toByteArray()
    }

    private fun le(v: Int) = ((v and 0xff) shl 8) or ((v shr 8) and 0xff)

    fun reply(seed: String) = Reply(200, "audio/wav", wav(seed))
}
