/*
 * Wraps the given posts response in APIResponse.Success as the feed state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneArtistsPostsResponse

fun ZeneViewModel.feedSuccess(it: ZeneArtistsPostsResponse) {
    feedItems = APIResponse.Success(it)
}
