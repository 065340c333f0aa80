/*
 * Marks ytMusicSearch as Loading, dropping any earlier result or error it held.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse

internal fun HomeApiViewModel.onYtMusicSearchLoading() {
    ytMusicSearch = DataResponse.Loading
}
