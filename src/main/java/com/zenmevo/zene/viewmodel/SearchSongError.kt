/*
 * Marks the song search as failed by wrapping the throwable in songMenu.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal fun PlaylistImportViewModel.showSearchSongError(it: Throwable) {
    songMenu = DataResponse.Error(it)
}
