/*
 * Records a failed search by setting searchQuery to an APIResponse.Error that holds the throwable.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneSearchData
import kotlinx.coroutines.flow.FlowCollector

fun HomeViewModel.searchError(it: FlowCollector<ZeneSearchData?>, error: Throwable) {
    searchQuery = APIResponse.Error(error)
}
