/*
 * Checks two refusals of the ringtone utilities under Robolectric. With the write-settings app op
 * denied, writeRingtoneSettings returns false and opens the system screen for granting that
 * permission to this package. When the cached demo file holds HTML instead of audio, cropping the
 * 0 to 30 range ends in an error toast. In that case the system ringtone setting stays unset.
 */
package com.zenmevo.zene.presenter.ui.ringtone

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.presenter.ui.ringtone.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the ringtone screen refuses, beyond the ringtone job test. */
@RunWith(AndroidJUnit4::class)
class RingtoneRulesTest {
    private val app: ApplicationModule = ApplicationProvider.getApplicationContext()

    @Test
    fun withoutLeaveToChangeSettingsTheSystemScreenForItOpens() {
        // Setting MODE_ERRORED for this uid and package denies the write-settings op that
        // writeRingtoneSettings checks.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        assertFalse(Utils.writeRingtoneSettings())
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
        // The data URI names this package, so the system screen opens on the app's own entry.
        assertEquals("package:${app.packageName}", intent.dataString)
    }

    @Test
    fun aDownloadThatIsNotAudioSetsNoRingtone() = runBlocking {
        // Overwrites the demo ringtone file with markup, so the cropper gets a file that is not
        // audio.
        CacheFiles.demoRingtonePath.writeText("<html>not a song</html>")
        // join waits for the crop job to finish, and idling the main looper then runs any toast
        // posted to the main thread.
        Utils.startCroppingAndMakeRingtone(0f..30f).join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Error setting ringtone", ShadowToast.getTextOfLatestToast())
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
    }
}
