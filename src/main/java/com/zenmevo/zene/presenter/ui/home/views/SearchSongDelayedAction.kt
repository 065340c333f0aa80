/*
 * Suspends, then passes the current value of the text state to HomeApiViewModel.searchData.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.runtime.MutableState
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

// Waits a second after typing before running the search.
internal suspend fun searchSongDelayedAction(
    homeApiViewModel: HomeApiViewModel, text: MutableState<String>
) {
    delay(1.toDuration(DurationUnit.SECONDS))
    // Reads text.value after the delay, so edits made during the wait are what gets searched.
    homeApiViewModel.searchData(text.value)
}
