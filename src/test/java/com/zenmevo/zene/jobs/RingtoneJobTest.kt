/*
 * Plays a song, chooses Set as ringtone from the full player's menu, selects a part in the editor
 * and sets it. It then checks the system ringtone setting, the MediaStore row and the written
 * bytes. MediaStoreDouble keeps each inserted row in memory and sends writes for the returned URI
 * to a cache file, which the test reads back by id.
 */
package com.zenmevo.zene.jobs

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.presenter.ui.ringtone.SetRingtoneActivity
import com.zenmevo.zene.presenter.ui.ringtone.util.Utils
import com.zenmevo.zene.server.Audio
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

@RunWith(AndroidJUnit4::class)
class RingtoneJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    private fun tap(matcher: SemanticsMatcher) {
        host.waitFor(matcher.description) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher).onLast().performClick()
        host.step()
    }

    @Test
    fun thePlayingSongIsDownloadedAndItsSelectedPartBecomesTheRingtone() {
        // Set up before launch so that the app's inserts reach this provider.
        val media = Robolectric.setupContentProvider(MediaStoreDouble::class.java, MediaStore.AUTHORITY)
        host.launch()
        host.passSplash()
        tap(hasClickAction() and hasParent(hasContentDescription("Orbit Dance") and hasClickAction()))
        host.tap("Play", exact = true)
        // The full player's menu, right of its title.
        host.waitForText("Zene Music Player")
        val title = compose.onAllNodes(hasText("Zene Music Player")).fetchSemanticsNodes().last().boundsInRoot
        // The menu is the clickable sibling of the title whose left edge is at or past the title's
        // right edge and whose top is above the title's bottom, which puts it on the title's row.
        tap(hasClickAction() and hasAnySibling(hasText("Zene Music Player")) and SemanticsMatcher("right of the title") {
            it.boundsInRoot.left >= title.right && it.boundsInRoot.top < title.bottom
        })
        host.tap("Set as ringtone")
        host.waitFor("the ringtone screen") { host.activity<SetRingtoneActivity>() != null }
        // Downloaded, the song plays in the editor; its tick (right of play and info) sets the selection.
        val buttons = hasClickAction() and hasAnySibling(hasContentDescription("Range start"))
        host.waitFor("the song to play in the editor") { Utils.isRingtoneSongPlaying() }
        // The user allows the storage the tick asks for.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The tick is the button with the largest left edge. With buttons at left 10, 60 and 110,
        // index 2 is taken.
        val tick = compose.onAllNodes(buttons).fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.left }.index
        compose.onAllNodes(buttons)[tick].performClick()
        host.tap("Set", exact = true)
        host.waitFor("the ringtone") { Settings.System.getString(host.app.contentResolver, Settings.System.RINGTONE) != null }

        // The id at the end of this URI picks the cache file that MediaStoreDouble wrote.
        val uri = Uri.parse(Settings.System.getString(host.app.contentResolver, Settings.System.RINGTONE))
        val row = media.rows.values.single()
        assertEquals("Orbit Dance", row.getAsString(MediaStore.MediaColumns.TITLE))
        assertEquals(true, row.getAsBoolean(MediaStore.Audio.AudioColumns.IS_RINGTONE))
        // 3 s at 8000 samples of 2 bytes: the first 30 % are 7200 samples after a 44-byte header
        val ringtone = media.file(ContentUris.parseId(uri)).readBytes()
        // The header is skipped on both sides and the rest must match byte for byte, so a longer
        // or shorter ringtone fails.
        assertArrayEquals(Audio.wav("djOrbSat002").copyOfRange(44, 44 + 14_400), ringtone.copyOfRange(44, ringtone.size))
        host.waitFor("the editor to close") { host.activity<SetRingtoneActivity>() == null }
    }
}

/**
 * The device's MediaStore, as far as the ringtone needs it: rows in memory, each file in the cache
 * (written through the resolver's stream). The system names it with the user too ("0@media").
 */
class MediaStoreDouble : ContentProvider() {
    /**
     * Rows are keyed by id and kept in insertion order.
     */
    val rows = LinkedHashMap<Long, ContentValues>()

    /**
     * One file per row id in the cache directory. It exists only once something has written to it.
     */
    fun file(id: Long) = File(context!!.cacheDir, "media-$id")

    override fun onCreate(): Boolean {
        // Also registered under the authority with the user prefix, so URIs that carry 0@ reach
        // this same instance.
        ShadowContentResolver.registerProviderInternal("0@" + MediaStore.AUTHORITY, this)
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids are size + 1, so the first insert gets 1 and the second gets 2. Since delete removes
        // nothing, the ids stay unique.
        val id = rows.size + 1L
        rows[id] = ContentValues(values)
        return ContentUris.withAppendedId(uri, id).also {
            // Opening an output stream on the returned URI through the resolver writes to that
            // row's file.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { file(id).outputStream() }
        }
    }

    /**
     * The MIME type comes from the stored row, and an unknown id gives null.
     */
    override fun getType(uri: Uri): String? = rows[ContentUris.parseId(uri)]?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    /**
     * Query, update and delete do nothing: query returns null, and update and delete report zero
     * rows.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
}
