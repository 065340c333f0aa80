/*
 * Records a failed songs-you-may-like load by setting songsYouMayLike to an APIResponse.Error
 * holding the throwable.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import kotlinx.coroutines.flow.FlowCollector

fun HomeViewModel.songsYouMayLikeError(it: FlowCollector<List<ZeneMusicDataItems?>?>, error: Throwable) {
    songsYouMayLike = APIResponse.Error(error)
}
