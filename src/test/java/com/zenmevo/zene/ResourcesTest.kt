/*
 * Checks that a string, a color and a drawable id each resolve to their expected values through
 * the app's built resources.
 */
package com.zenmevo.zene

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ResourcesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun handKeptIdsReadThroughTheAaptBuiltResources() {
        assertEquals("Zene", context.getString(R.string.app_name))
        assertEquals("Save playlist", context.getString(R.string.save_playlist))
        // 0xFF000000 is opaque black as an ARGB value; toInt() turns it into the signed int that
        // getColor returns.
        assertEquals(0xFF000000.toInt(), context.getColor(R.color.black))
        // getResourceEntryName gives only the entry name, without the package or the type prefix.
        assertEquals("download", context.resources.getResourceEntryName(R.drawable.download))
    }
}
