/*
 * Stores a received artists-info response in artistsInfo, wrapped as Success.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneArtistsInfoResponse

private fun ZeneViewModel.artistsInfoSuccess(it: ZeneArtistsInfoResponse) {
    artistsInfo = APIResponse.Success(it)
}
