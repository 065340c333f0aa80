package com.zenmevo.zene.presenter.ui.ringtone

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.presenter.ui.ringtone.util.Utils
import com.zenmevo.zene.presenter.ui.ringtone.view.RingtoneEditView
import com.zenmevo.zene.server.Audio
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.utils.FileDownloaderInChunks
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast

/**
 * Setting the playing song as ringtone (job J21): its audio is resolved and downloaded, the edit
 * view plays it, and the selection becomes a ringtone file and the phone's ringtone. Until the
 * Dagger component compiles, SetRingtoneActivity cannot be injected, so the test runs its steps
 * (FetchRingtoneLink's download, then RingtoneEditView) in a plain activity.
 */
@RunWith(AndroidJUnit4::class)
class RingtoneTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val song = MusicPlayerData(true, MusicPlayerList("Satellite Love", "DJ Orbit", "djOrbSat001", null))
    private lateinit var media: MediaStoreDouble

    @Before
    fun start() = runBlocking {
        ReplacementServer.startForTests()
        DataStorageManager.setMusicPlayerData(flowOf(song))
        media = Robolectric.setupContentProvider(MediaStoreDouble::class.java, MediaStore.AUTHORITY)
    }

    // The player's own thread waits on the device clock, which only the main looper moves on.
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun download(url: String): List<Pair<Int, Boolean?>> {
        val told = ArrayList<Pair<Int, Boolean?>>()
        FileDownloaderInChunks(url) { p, ok -> told.add(p to ok) }.startDownloadingRingtone()
        return told
    }

    @Test
    fun theSelectedPartOfTheSongBecomesTheRingtone() {
        // what FetchRingtoneLink does for the playing song
        val url = runBlocking {
            SongDownloaderImpl(RetrofitAPIModule.retrofitSaveFromDownloaderService()).download(loadMusicPlayerData()!!.v!!.songID!!).first()
        }
        assertEquals(100 to true, download(url!!).last())
        assertArrayEquals(Audio.wav("djOrbSat001"), CacheFiles.demoRingtonePath.readBytes())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        compose.setContent { ZeneTheme { RingtoneEditView(song) } }
        compose.mainClock.advanceTimeBy(1_500)
        waitFor("the song to play") { Utils.isRingtoneSongPlaying() }

        // play/pause, info, tick: the tick asks to set the selection (the first 30 %)
        compose.onAllNodes(hasClickAction())[2].performClick()
        compose.onNodeWithText("Set").performClick()
        assertTrue(compose.activity.isFinishing)
        waitFor("the ringtone setting") { Settings.System.getString(app.contentResolver, Settings.System.RINGTONE) != null }

        val uri = Uri.parse(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
        val row = media.rows.values.single()
        assertEquals("Satellite Love", row.getAsString(MediaStore.MediaColumns.TITLE))
        assertEquals(true, row.getAsBoolean(MediaStore.Audio.AudioColumns.IS_RINGTONE))
        assertEquals("audio/x-wav", app.contentResolver.getType(uri))
        // 3 s at 8000 samples of 2 bytes: the first 30 % are 7200 samples after a 44-byte header
        val ringtone = media.file(ContentUris.parseId(uri)).readBytes()
        assertEquals(44 + 14_400, ringtone.size)
        assertArrayEquals(Audio.wav("djOrbSat001").copyOfRange(44, 44 + 14_400), ringtone.copyOfRange(44, ringtone.size))
        assertFalse(Utils.isRingtoneSongPlaying())
    }

    @Test
    fun withoutLeaveToChangeSettingsTheSystemScreenForItOpens() {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        assertFalse(Utils.writeRingtoneSettings())
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
        assertEquals("package:${app.packageName}", intent.dataString)
    }

    @Test
    fun aSongWithoutAudioEndsTheDownloadAsFailed() {
        assertEquals(0 to false, download("https://media.savefrom.net/audio/unknownSong.wav").single())
        assertFalse(CacheFiles.demoRingtonePath.exists())
    }

    @Test
    fun aDownloadThatIsNotAudioSetsNoRingtone() = runBlocking {
        CacheFiles.demoRingtonePath.writeText("<html>not a song</html>")
        Utils.startCroppingAndMakeRingtone(0f..30f).join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Error setting ringtone", ShadowToast.getTextOfLatestToast())
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
        assertEquals(0, media.rows.size)
    }
}

/**
 * The device's MediaStore, as far as the ringtone needs it: rows in memory, each file in the cache
 * (written through the resolver's stream). The system names it with the user too ("0@media").
 */
class MediaStoreDouble : ContentProvider() {
    val rows = LinkedHashMap<Long, ContentValues>()

    fun file(id: Long) = File(context!!.cacheDir, "media-$id")

    override fun onCreate(): Boolean {
        ShadowContentResolver.registerProviderInternal("0@" + MediaStore.AUTHORITY, this)
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 1L
        rows[id] = ContentValues(values)
        return ContentUris.withAppendedId(uri, id).also {
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { file(id).outputStream() }
        }
    }

    override fun getType(uri: Uri): String? = rows[ContentUris.parseId(uri)]?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
}
