package com.zenmevo.zene.utils

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.MusicType
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

object Utils {
    private val context: Context get() = ApplicationModule.context

    /** A time far enough back that any cache stamped with it counts as stale. */
    fun daysOldTimestamp(): Long = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)

    fun printStack(e: Throwable) {
        Log.w("Zene", e.toString(), e)
    }

    @JvmName("printStackOf")
    fun Throwable.printStack() = printStack(this)

    fun isPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isDeviceLocked(): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked

    fun is24Hour(): Boolean = DateFormat.is24HourFormat(context)

    /** 0 to 100. */
    fun phoneBatteryLevel(): Int = (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    fun isInternetAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** 950 -> "950", 1500 -> "1.5K", 2340000 -> "2.3M", 1000000000 -> "1B". */
    fun formatNumberToFollowers(n: Int): String {
        val (value, unit) = when {
            n >= 1_000_000_000 -> n / 1_000_000_000.0 to "B"
            n >= 1_000_000 -> n / 1_000_000.0 to "M"
            n >= 1_000 -> n / 1_000.0 to "K"
            else -> return n.toString()
        }
        // one decimal, cut (not rounded) so 999999 never shows as "1000.0K", and no ".0"
        val cut = (value * 10).toLong() / 10.0
        return (if (cut % 1 == 0.0) cut.toLong().toString() else cut.toString()) + unit
    }

    /** Placeholders for the loading state of a list of image links. */
    val tempEmptyList: List<String> = listOf("", "", "", "", "")

    /** Starts the app anew in a fresh task and ends this process. */
    fun restartApp() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        context.startActivity(Intent.makeRestartActivityTask(launch?.component))
        exitProcess(0)
    }

    fun customBrowser(uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            printStack(e)
        }
    }

    fun shareTxt(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun shareFeedback() = customBrowser(Uri.parse(AppUrl.appUrlFeedback()))

    /** "5 minutes ago", "2 days ago", ... (in the device language) for a time in milliseconds. */
    fun getTimeAgo(time: Long): String = DateUtils.getRelativeTimeSpanString(
        time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
    ).toString()

    /** Copies the content at `uri` into `file`; false when it cannot be read or written. */
    fun copyFileTo(uri: Uri, file: File): Boolean = try {
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        true
    } catch (e: Exception) {
        printStack(e)
        false
    }

    /** A debugging hook run when the keyboard closes; nothing to run in a release. */
    fun tempApiTests() {}

    /** The app's links: what it shares and what it opens when such a link is followed. */
    object AppUrl {
        private const val HOST = "music-app.example"
        private const val BASE = "https://$HOST"

        fun appUrlArtistsShare(name: String): String = "$BASE/artist/${Uri.encode(name)}"
        fun appUrlSongShare(id: String): String = "$BASE/s/$id"
        fun appUrlAlbums(id: String): String = "$BASE/album/$id"
        fun appPartyJoinUrl(roomId: String): String = "$BASE/party/$roomId"
        fun appUrlFeedback(): String = "$BASE/feedback"

        /** What an app link points at (songs are "/s/<id>", radios "/radio/<id>"); null otherwise. */
        fun urlUriType(url: String): MusicType? {
            val uri = Uri.parse(url.trim())
            if (uri.scheme !in listOf("http", "https") || uri.host?.removePrefix("www.") != HOST) return null
            val segments = uri.pathSegments
            if (segments.size < 2 || segments[1].isBlank()) return null
            return when (segments[0].lowercase(Locale.ROOT)) {
                "s" -> MusicType.MUSIC
                "album" -> MusicType.ALBUMS
                "artist" -> MusicType.ARTISTS
                "radio" -> MusicType.RADIO
                "party" -> MusicType.PARTY
                else -> null
            }
        }
    }
}
