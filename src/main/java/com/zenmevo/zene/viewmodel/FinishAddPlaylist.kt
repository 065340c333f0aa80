/*
 * Signals a finished playlist add as Success(true), then returns addingPlaylist to Empty after one
 * second.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun PlayerViewModel.finishAddPlaylist(it: Unit) {
    addingPlaylist = DataResponse.Success(true)
    delay(1.seconds)
    addingPlaylist = DataResponse.Empty
}
