/*
 * Waits three seconds, then clears the song party dialog; being suspending, it must run in a
 * coroutine.
 */
package com.zenmevo.zene.presenter.ui.dialog

import com.zenmevo.zene.viewmodel.HomeNavViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private suspend fun clearSongPartyDialogAfterDelay(navViewModel: HomeNavViewModel) {
    delay(3.seconds)
    navViewModel.setSongPartyDialog(null)
}
