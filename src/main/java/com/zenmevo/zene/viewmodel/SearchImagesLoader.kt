/*
 * Publishes to searchImg the given list, followed by song, album and playlist thumbnails from the
 * first search result for q.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun collectSearchImages(
    viewModel: ZeneViewModel,
    q: String,
    list: List<String>
) {

    // An empty flow gives null here, so only the given list is published.
    val data = viewModel.zeneAPI.searchData(q).firstOrNull()
    val results = ArrayList<String>()
    results.addAll(list)
    data?.songs?.forEach {
        it.thumbnail?.let { it1 -> results.add(it1) }
    }
    data?.albums?.forEach {
        it.thumbnail?.let { it1 -> results.add(it1) }
    }
    data?.playlists?.forEach {
        it.thumbnail?.let { it1 -> results.add(it1) }
    }

    viewModel.searchImg = APIResponse.Success(results)
}
