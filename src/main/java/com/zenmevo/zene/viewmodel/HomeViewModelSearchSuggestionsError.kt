/*
 * Records failed search suggestions by setting searchSuggestions to an APIResponse.Error with the
 * throwable.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import kotlinx.coroutines.flow.FlowCollector

fun HomeViewModel.searchSuggestionsError(it: FlowCollector<List<String>>, error: Throwable) {
    searchSuggestions = APIResponse.Error(error)
}
