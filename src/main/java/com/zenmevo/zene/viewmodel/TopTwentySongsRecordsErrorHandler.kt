package com.zenmevo.zene.viewmodel

class TopTwentySongsRecordsErrorHandler {
    /**
     * Swallows the error, so dependent sections keep their current state.
     */
    fun handle(e: Throwable) {
        // Errors while reading recent records are ignored.
    }
}
