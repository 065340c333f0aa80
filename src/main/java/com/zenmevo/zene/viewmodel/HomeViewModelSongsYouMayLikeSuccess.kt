/*
 * Stores loaded song suggestions, even a null list, in songsYouMayLike as an APIResponse.Success.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems

fun HomeViewModel.songsYouMayLikeSuccess(it: List<ZeneMusicDataItems?>?) {
    songsYouMayLike = APIResponse.Success(it)
}
