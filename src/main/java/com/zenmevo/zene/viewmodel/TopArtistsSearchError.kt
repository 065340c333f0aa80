package com.zenmevo.zene.viewmodel

/**
 * This has no view model receiver, so it cannot change any state.
 */
internal fun onTopArtistsSearchError(error: Throwable) {
    // Search failures are ignored and leave the current state unchanged.
}
