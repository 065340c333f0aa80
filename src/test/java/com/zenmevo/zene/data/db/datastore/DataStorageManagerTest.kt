/*
 * Round-trips values through DataStorageManager and DataStorageSettingsManager. Each test writes,
 * either by assigning flowOf(value) to a property or by calling a setter, and then reads back with
 * first(). The @Before step empties the shared DataStore, so every test starts from the defaults;
 * neverSavedKeysReadTheirDefaults depends on that. Some tests also copy the app's
 * read-modify-assign pattern: a stored object is changed in place and then assigned back.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.LoginUserData
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.domain.MusicType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DataStorageManagerTest {

    @Before
    fun emptyStore() = runBlocking<Unit> {
        // Without this clear, a value written by one test, such as doShowSplashScreen set to
        // false, would show up as the starting value in the next test.
        DataStorageManager.getDataStore(ApplicationModule.context).edit { it.clear() }
    }

    @Test
    fun playerDataIsStoredAndReadBackWithItsQueue() = runBlocking {
        val song = MusicData("t.jpg", "Song", "Artist", "id1", MusicType.MUSIC)
        val d = MusicPlayerData(
            false, MusicPlayerList("Song", "Artist", "id1", "t.jpg"), 0L, 0L, null, null, null, null, null,
            listOf(song), MusicType.MUSIC, 122
        )
        DataStorageManager.setMusicPlayerData(flowOf(d))
        assertEquals(d, DataStorageManager.musicPlayerData.first())

        // The pattern the player and the back press use: change a field in place, assign it back.
        DataStorageManager.musicPlayerData = flowOf(DataStorageManager.musicPlayerData.first()?.apply { show = true })
        val stored = DataStorageManager.musicPlayerData.first()
        // show was false when first stored and becomes true only through the in-place edit
        // followed by the reassignment.
        assertTrue(stored!!.show)
        // This checks that the queue survives the reassignment; single() throws unless the queue
        // holds exactly one song.
        assertEquals("id1", stored.songsLists?.single()?.songId)
    }

    @Test
    fun loginUserIsStoredAndEditedByName() = runBlocking {
        // On an empty store, loginUser still yields a non-null user (the !! would throw
        // otherwise), and that user is not logged in.
        assertFalse(DataStorageManager.loginUser.first()!!.isLogin())

        DataStorageManager.loginUser = flowOf(LoginUserData("Ann", "ann@example.org", "a.png"))
        val user = DataStorageManager.loginUser.first()
        // name is changed on the object that was read back, and the object is then stored again,
        // as the app does when editing a user by name.
        user?.name = "Bea"
        DataStorageManager.loginUser = flowOf(user)

        // Only the name changes; the email and image written earlier are kept.
        assertEquals(LoginUserData("Bea", "ann@example.org", "a.png"), DataStorageManager.loginUser.first())
        assertTrue(DataStorageManager.loginUser.first()!!.isLogin())
    }

    @Test
    fun oneSettingOfEachTypeIsStoredAndReadBack() = runBlocking {
        // The setter is songSpeedSettings, but the reader used below is songsSpeedSettings.
        DataStorageSettingsManager.songSpeedSettings(flowOf(150))
        DataStorageSettingsManager.standByModeSettings(flowOf(true))
        DataStorageSettingsManager.alarmTimeSettings(flowOf("7 : 5"))
        DataStorageSettingsManager.setAlarmSongData(flowOf(MusicData(songId = "alarm", name = "Wake")))
        // lastSyncTime is written by assignment, whereas the settings above are written through
        // functions.
        DataStorageManager.lastSyncTime = flowOf(42L)

        assertEquals(150, DataStorageSettingsManager.songsSpeedSettings.first())
        assertTrue(DataStorageSettingsManager.standByModeSettings.first())
        assertEquals("7 : 5", DataStorageSettingsManager.alarmTimeSettings.first())
        assertEquals("alarm", DataStorageSettingsManager.alarmSongData.first()?.songId)
        assertEquals(42L, DataStorageManager.lastSyncTime.first())
    }

    @Test
    fun searchHistoryAndFavouriteRadiosKeepTheirOrder() = runBlocking {
        // The arrays are stored in reverse alphabetical order, so reading them back unchanged
        // shows that insertion order is kept rather than sorted.
        DataStorageManager.searchHistory = flowOf(arrayOf("b", "a"))
        DataStorageManager.favouriteRadioList = flowOf(arrayOf("uuid-2", "uuid-1"))

        assertArrayEquals(arrayOf("b", "a"), DataStorageManager.searchHistory.first())
        // joinToString compares the array's contents; assertEquals on two arrays would compare
        // their identity.
        assertEquals("uuid-2,uuid-1", DataStorageManager.favouriteRadioList.first()?.joinToString(","))
    }

    @Test
    fun neverSavedKeysReadTheirDefaults() = runBlocking {
        assertTrue(DataStorageManager.doShowSplashScreen.first())
        // The default is an empty array, not null; a null would reach assertEquals as null and
        // fail against 0.
        assertEquals(0, DataStorageManager.favouriteRadioList.first()?.size)
        // AlarmReceiverSong replays the queue when the alarm song has no id.
        assertNull(DataStorageSettingsManager.alarmSongData.first()?.songId)
        assertEquals("00:00", DataStorageSettingsManager.alarmTimeSettings.first())
        assertEquals(SongsQualityInfo.HIGH_QUALITY.v, DataStorageSettingsManager.songQualitySettings.first())
        assertEquals(SongSpeed.ONE.v, DataStorageSettingsManager.songsSpeedSettings.first())
        // An unsaved sync time reads as a value earlier than now.
        assertTrue(DataStorageManager.lastSyncTime.first() < System.currentTimeMillis())

        // After one write of false, the default of true no longer applies.
        DataStorageManager.doShowSplashScreen = flowOf(false)
        assertFalse(DataStorageManager.doShowSplashScreen.first())
    }
}
