/*
 * Sets the view model's feed state to APIResponse.Loading.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse

fun ZeneViewModel.feedLoading() {
    feedItems = APIResponse.Loading
}
