/*
 * Renders the radio search field and turns edits into debounced searches through HomeApiViewModel.
 * The caller owns the text state and the pending-job state, so the header can read the same text.
 * Each edit can also cancel the job that the previous edit started. A search only starts when the
 * text is longer than three characters.
 */
package com.zenmevo.zene.presenter.ui.home.online.radio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.presenter.ui.SearchEditTextView
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun LazyGridItemScope.RadioSearchBar(
    sRadio: String,
    enterMoreThreeChar: String,
    keyboard: SoftwareKeyboardController?,
    searchText: MutableState<String>,
    searchJob: MutableState<Job?>,
    homeApiViewModel: HomeApiViewModel
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 54.dp, bottom = 16.dp)
    ) {
        val query = searchText.value
        // The lambda reads searchText.value when it runs, not the captured query, so Done checks
        // the current text. On a short query Done shows a toast and leaves the keyboard open.
        val onDone: () -> Unit = remember(enterMoreThreeChar, keyboard) {
            {
                if (searchText.value.length <= 3) {
                    UiUtils.toast(enterMoreThreeChar)
                } else {
                    keyboard?.hide()
                }
            }
        }
        SearchEditTextView(
            sRadio,
            query,
            null,
            { it: String ->
                searchText.value = it
                // With 3 characters or fewer, the field text is updated, any pending search is
                // cancelled and no search is started.
                if (it.length > 3) {
                    val previousJob = searchJob.value
                    // Typing "jazz" and then "jazzy" within a second cancels the first delayed
                    // job, so only "jazzy" is searched, once typing pauses.
                    previousJob?.cancel()
                    // Debounce: search only after typing pauses for a second
                    searchJob.value = CoroutineScope(Dispatchers.IO).launch {
                        delay(1.seconds)
                        // The search runs on the IO dispatcher in a new scope, and the text is
                        // trimmed only here, after the length check.
                        homeApiViewModel.onlineRadiosSearch(it.trim())
                    }
                } else searchJob.value?.cancel()
            },
            onDone
        )
    }
}
