/*
 * Marks a search as in progress by setting searchQuery to APIResponse.Loading, replacing any
 * earlier result.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneSearchData
import kotlinx.coroutines.flow.FlowCollector

fun HomeViewModel.searchLoading(it: FlowCollector<ZeneSearchData?>) {
    searchQuery = APIResponse.Loading
}
