/*
 * Wraps search results, even null, in an APIResponse.Success stored in searchQuery.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneSearchData

fun HomeViewModel.searchSuccess(data: ZeneSearchData?) {
    searchQuery = APIResponse.Success(data)
}
