// Stand-in for Amplituda (linc.com.amplituda; no registry here serves it), with only what the
// ringtone screen calls: processAudio(file).get().amplitudesAsList(). It reads 16-bit PCM WAV files
// (what the replacement server serves) and gives one amplitude per 40 ms: the peak level of those
// samples in percent of full scale. Any other format gives no amplitudes.
package linc.com.amplituda

import android.content.Context
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

class Amplituda(context: Context) {
    fun processAudio(audio: File): AmplitudaProcessingOutput<File> = AmplitudaProcessingOutput(audio)
}

class AmplitudaProcessingOutput<T>(private val audio: File) {
    fun get(): AmplitudaResult<T> = AmplitudaResult(peaks(audio.readBytes()))
}

class AmplitudaResult<T>(private val amplitudes: List<Int>) {
    fun amplitudesAsList(): List<Int> = amplitudes
}

private fun peaks(bytes: ByteArray): List<Int> {
    val b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return emptyList()
    var channels = 0
    var rate = 0
    var bits = 0
    var pos = 12
    while (pos + 8 <= bytes.size) {
        val id = String(bytes, pos, 4)
        val size = b.getInt(pos + 4)
        val start = pos + 8
        if (id == "fmt ") {
            if (b.getShort(start).toInt() != 1) return emptyList()
            channels = b.getShort(start + 2).toInt()
            rate = b.getInt(start + 4)
            bits = b.getShort(start + 14).toInt()
        } else if (id == "data") {
            if (bits != 16 || channels <= 0 || rate <= 0) return emptyList()
            val end = minOf(bytes.size, start + size)
            val chunk = rate / 25 * channels * 2
            return (start until end step chunk).map { from ->
                var peak = 0
                for (i in from until minOf(end - 1, from + chunk) step 2) peak = maxOf(peak, abs(b.getShort(i).toInt()))
                peak * 100 / 32768
            }
        }
        pos = start + size + (size and 1)
    }
    return emptyList()
}
