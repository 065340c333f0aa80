/*
 * Stores the suggestion strings in searchSuggestions as an APIResponse.Success.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse

fun HomeViewModel.searchSuggestionsSuccess(it: List<String>) {
    searchSuggestions = APIResponse.Success(it)
}
