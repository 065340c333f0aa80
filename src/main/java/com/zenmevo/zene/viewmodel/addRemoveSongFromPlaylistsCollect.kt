package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.api.model.ZeneBooleanResponse

/**
 * No ViewModel state changes here, whatever the response holds.
 */
private fun ZeneViewModel.addRemoveSongFromPlaylistsCollect(it: ZeneBooleanResponse) {
    // The response needs no handling.
}
