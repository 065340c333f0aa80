/*
 * Stores loaded recommended videos, even a null list, in recommendedVideo as an
 * APIResponse.Success.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems

fun HomeViewModel.recommendedVideoSuccess(it: List<ZeneMusicDataItems?>?) {
    recommendedVideo = APIResponse.Success(it)
}
