/*
 * Sets songMenu to Loading, replacing any earlier result or error.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal fun PlaylistImportViewModel.showSearchSongLoading() {
    songMenu = DataResponse.Loading
}
