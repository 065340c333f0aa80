/*
 * Marks search suggestions as loading by setting searchSuggestions to APIResponse.Loading.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import kotlinx.coroutines.flow.FlowCollector

fun HomeViewModel.searchSuggestionsLoading(it: FlowCollector<List<String>>) {
    searchSuggestions = APIResponse.Loading
}
