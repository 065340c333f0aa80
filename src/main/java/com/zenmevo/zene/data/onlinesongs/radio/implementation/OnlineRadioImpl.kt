/*
 * Fetches internet radio station lists as cold Flows that run on the IO dispatcher, and hands the
 * HTTP calls to the injected OnlineRadioService. The station list and the favourites list are
 * first read from cache files. A cached list is reused when it is non-empty and passes the
 * one-hour time check; otherwise the list is fetched and written back. Uuid and name searches skip
 * the cache. Each endpoint URL is built from activeRadioBaseURL(), or from a fixed public server
 * when that is empty.
 */
package com.zenmevo.zene.data.onlinesongs.radio.implementation

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.cache.responseCache
import com.zenmevo.zene.data.onlinesongs.cache.returnFromCache1Hour
import com.zenmevo.zene.data.onlinesongs.cache.writeToCacheFile
import com.zenmevo.zene.data.onlinesongs.radio.activeRadioBaseURL
import com.zenmevo.zene.data.onlinesongs.radio.OnlineRadioService
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.data.utils.RadioOnlineAPI
import com.zenmevo.zene.domain.OnlineRadioCacheResponse
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.domain.toTxtCache
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OnlineRadioImpl @Inject constructor(
    private val onlineRadio: OnlineRadioService
) : OnlineRadioImplInterface {

    override suspend fun onlineRadioSearch(all: Boolean): Flow<List<OnlineRadioResponseItem>> = flow {
        var response = responseCache(CacheFiles.radioList, OnlineRadioCacheResponse::class.java)
        // A cached but empty list fails this test and forces a network fetch.
        if (response != null && returnFromCache1Hour(response.cacheTime) && response.list.isNotEmpty()) {
            if (all) emit(response.list)
            else {
                val resp = response.list.filter {
                    // Each station's state is compared with the stored city; a missing city
                    // compares with "".
                    it.state == (DataStorageManager.userIpDetails.first()?.city ?: "")
                }
                if (resp.isEmpty()) {
                    // When no station matches, the first 9 are emitted, so 25 stations give
                    // indices 0 to 8; 9 or fewer are emitted whole.
                    if (response.list.size > 9) emit(response.list.subList(0, 9))
                    else emit(response.list)
                } else emit(resp)
            }
            // Ends the flow so a cache hit makes no network call.
            return@flow
        }

        val ipDetails = DataStorageManager.userIpDetails.first()
        val baseUrl = activeRadioBaseURL().ifEmpty { "https://at1.api.radio-browser.info" }
        val apiUrl = RadioOnlineAPI.radioSearchAPI(baseUrl)
        // Without stored IP details the search uses country code "us".
        val countryCode = ipDetails?.countryCode ?: "us"
        val list = onlineRadio.radioSearch(apiUrl, countryCode)
        // Writes the full unfiltered list, and only when toTxtCache gives non-null text.
        toTxtCache(list)?.let { writeToCacheFile(CacheFiles.radioList, it) }
        if (all) emit(list)
        else {
            val resp = list.filter {
                it.state == (DataStorageManager.userIpDetails.first()?.city ?: "")
            }
            if (resp.isEmpty()) {
                if (list.size > 9) emit(list.subList(0, 9))
                else emit(list)
            } else emit(resp)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The cache file name does not include uuid, so a fresh cache returns the same list for any
     * uuid.
     */
    override suspend fun favouriteRadioLists(uuid: String): Flow<List<OnlineRadioResponseItem>> =
        flow {
            val response =
                responseCache(CacheFiles.favRadio, OnlineRadioCacheResponse::class.java)
            if (response != null && returnFromCache1Hour(response.cacheTime) && response.list.isNotEmpty()) {
                emit(response.list)
                return@flow
            }

            val baseUrl = activeRadioBaseURL().ifEmpty { "https://at1.api.radio-browser.info" }
            val apiUrl = RadioOnlineAPI.radioUUIDSearchAPI(baseUrl)
            val list = onlineRadio.favouriteRadio(apiUrl, uuid)
            toTxtCache(list)?.let { writeToCacheFile(CacheFiles.favRadio, it) }
            emit(list)
        }.flowOn(Dispatchers.IO)

    /**
     * Same request as favouriteRadioLists, but it never reads or writes the cache.
     */
    override suspend fun searchUuids(uuid: String): Flow<List<OnlineRadioResponseItem>> = flow {
        val baseUrl = activeRadioBaseURL().ifEmpty { "https://at1.api.radio-browser.info" }
        val apiUrl = RadioOnlineAPI.radioUUIDSearchAPI(baseUrl)
        val list = onlineRadio.favouriteRadio(apiUrl, uuid)
        emit(list)
    }.flowOn(Dispatchers.IO)

    override suspend fun searchOnlineRadio(q: String): Flow<List<OnlineRadioResponseItem>> = flow {
        val baseUrl = activeRadioBaseURL().ifEmpty { "https://at1.api.radio-browser.info" }
        // The query text goes into the URL builder as given.
        val apiUrl = RadioOnlineAPI.searchRadioNameAPI(baseUrl, q)
        val list = onlineRadio.searchRadio(apiUrl)
        emit(list)
    }.flowOn(Dispatchers.IO)
}
