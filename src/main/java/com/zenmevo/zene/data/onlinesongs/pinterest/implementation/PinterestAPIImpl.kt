/*
 * Searches Pinterest pins for a query and returns the original-size image URLs. The options JSON
 * goes in the data parameter and the URL-encoded query in source_url. Results without an original
 * image are skipped.
 */
package com.zenmevo.zene.data.onlinesongs.pinterest.implementation

import com.zenmevo.zene.data.onlinesongs.pinterest.PinterestAPIService
import com.zenmevo.zene.data.utils.gsonBuilder
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PinterestAPIImpl @Inject constructor(
    private val pinterestAPI: PinterestAPIService
) : PinterestAPIImplInterface {

    override suspend fun searchImages(q: String): Flow<List<String>> = flow {
        val query = q.trim()
        val data = gsonBuilder.toJson(
            mapOf("options" to mapOf("query" to query, "scope" to "pins"), "context" to emptyMap<String, String>())
        )
        // URLEncoder turns spaces into plus signs, so "lo fi" becomes "/search/pins/?q=lo+fi".
        val source = "/search/pins/?q=${URLEncoder.encode(query, "UTF-8")}"
        val pins = pinterestAPI.searchPins(source, data).resource_response?.data?.results
        emit(pins.orEmpty().mapNotNull { it?.images?.orig?.url })
    }.flowOn(Dispatchers.IO)
}
