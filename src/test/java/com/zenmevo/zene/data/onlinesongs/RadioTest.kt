/*
 * Checks OnlineRadioImpl against ReplacementServer for a user located in San Francisco, US. Before
 * each test both radio cache files are deleted and DataStorageManager.userIpDetails is replaced
 * with that fixed location. The first search then goes to the server and uses that country and
 * city.
 */
package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImpl
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RadioTest {
    /**
     * Station ids the server knows. The favourites lookup takes them by id.
     */
    private val bayPop = "9a1c0b2e-0000-4000-8000-000000000001"
    private val mumbai = "9a1c0b2e-0000-4000-8000-000000000003"

    @Before
    fun userInSanFrancisco() {
        ReplacementServer.startForTests()
        // Deleting both caches means no test can read a list that an earlier test saved.
        CacheFiles.radioList.delete()
        CacheFiles.favRadio.delete()
        DataStorageManager.userIpDetails = flowOf(IpJsonResponse(countryCode = "US", city = "San Francisco"))
    }

    /**
     * This is a getter, so each use builds a new client. Only the cache files carry state from one
     * call to the next.
     */
    private val radio get() = OnlineRadioImpl(RetrofitAPIModule.retrofitOnlineRadioService())

    @Test
    fun theCountryListAndTheCityStations() = runBlocking {
        // true fetches the whole country list, here two US stations. That fetch also fills the
        // cache the next call reads from.
        assertEquals(listOf("Bay Pop Radio", "Jazz Night FM"), radio.onlineRadioSearch(true).first().map { it.name })
        // Now from the cache: only the station of the user's city.
        assertEquals(listOf("Bay Pop Radio"), radio.onlineRadioSearch(false).first().map { it.name })
    }

    @Test
    fun favouritesByIdAndSearchByName() = runBlocking {
        // The ids are joined into one comma-separated string, and the stations come back in the
        // order the ids were given.
        assertEquals(listOf(bayPop, mumbai), radio.favouriteRadioLists("$bayPop,$mumbai").first().map { it.stationuuid })
        assertTrue(radio.searchUuids("no-such-uuid").first().isEmpty())

        val jazz = radio.searchOnlineRadio("jazz").first().single()
        // The stream plays from the replacement server.
        val stream = Request.Builder().url(jazz.url_resolved!!).build()
        RetrofitAPIModule.okHttpClient.newCall(stream).execute().use { assertEquals("audio/wav", it.header("Content-Type")) }
        assertTrue(radio.searchOnlineRadio("no such station").first().isEmpty())
    }
}
