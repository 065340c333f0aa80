/*
 * Wraps the received search result in DataResponse.Success and stores it in searchData.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.SearchData

internal suspend fun ArtistsViewModel.searchDataSuccess(it: SearchData) {
    searchData = DataResponse.Success(it)
}
