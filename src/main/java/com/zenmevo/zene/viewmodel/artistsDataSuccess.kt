/*
 * Stores a received artists-data response in artistsData, wrapped as Success.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneArtistsDataResponse

private fun ZeneViewModel.artistsDataSuccess(it: ZeneArtistsDataResponse) {
    artistsData = APIResponse.Success(it)
}
