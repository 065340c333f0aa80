/*
 * Sets the view model's feed state to APIResponse.Empty, signalling no posts.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.APIResponse

fun ZeneViewModel.feedEmpty() {
    feedItems = APIResponse.Empty
}
