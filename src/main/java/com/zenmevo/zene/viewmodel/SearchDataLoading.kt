/*
 * Marks the view model's search as in progress by setting searchData to DataResponse.Loading.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.SearchData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArtistsViewModel.searchDataLoading(it: FlowCollector<SearchData>) {
    searchData = DataResponse.Loading
}
