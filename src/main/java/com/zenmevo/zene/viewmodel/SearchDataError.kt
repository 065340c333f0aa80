/*
 * Stores the thrown exception as DataResponse.Error in the view model's searchData state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.SearchData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.searchDataError(it: FlowCollector<SearchData>, e: Throwable) {
    searchData = DataResponse.Error(e)
}
