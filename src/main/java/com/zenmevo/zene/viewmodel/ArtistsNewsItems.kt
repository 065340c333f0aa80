/*
 * Orders fetched news items and splits them into pages for the Success state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.news.GoogleNewsResponse

internal suspend fun ArtistsViewModel.artistsNewsItems(it: GoogleNewsResponse) {
    // Items are sorted newest first by their millisecond time, and a missing channel or item list
    // gives an empty list.
    val list = it.channel?.items?.sortedByDescending { it.convertToMilliseconds() } ?: listOf()
    // chunked(5) makes pages of at most five items, so 12 items give pages of 5, 5 and 2, and an
    // empty list gives no pages.
    artistsNews = DataResponse.Success(list.chunked(5))
}
