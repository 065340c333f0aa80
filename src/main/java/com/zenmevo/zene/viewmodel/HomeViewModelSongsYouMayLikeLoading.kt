/*
 * Marks the songs-you-may-like load as in progress by setting songsYouMayLike to
 * APIResponse.Loading.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

fun HomeViewModel.songsYouMayLikeLoading(it: FlowCollector<List<ZeneMusicDataItems?>?>) {
    songsYouMayLike = APIResponse.Loading
}
