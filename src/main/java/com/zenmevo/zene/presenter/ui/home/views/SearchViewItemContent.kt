/*
 * The caller owns the text, searchJob and searchInfoText states, so they outlive recompositions of
 * this cell. Each edit first writes text, then may replace the pending lookup job held in
 * searchJob. The done action later reads text and copies it into searchInfoText.
 */
package com.zenmevo.zene.presenter.ui.home.views

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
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
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Search bar item of the search grid: typing more than two characters restarts a
 * debounced suggestion lookup, and "done" commits the current text as the search.
 */
internal fun SearchViewItemContent(
    sMusic: String,
    listener: ManagedActivityResultLauncher<Intent, ActivityResult>,
    keyboard: SoftwareKeyboardController?,
    text: MutableState<String>,
    searchJob: MutableState<Job?>,
    homeApiViewModel: HomeApiViewModel,
    searchInfoText: MutableState<String>
): @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier.padding(
            start = 12.dp,
            end = 12.dp,
            top = 54.dp,
            bottom = 16.dp
        ),
        contentAlignment = Alignment.Center,
        content = {
            SearchEditTextView(
                sMusic,
                text.value,
                listener,
                { search ->

                    text.value = search
                    // For example, "ab" (two characters) only updates text, while "abc" starts a
                    // lookup. Shorter input leaves any earlier pending job running.
                    if (search.length > 2) {
                        // Cancelling before replacing means that, while typing continues within a
                        // second, a superseded job still inside delay never reaches
                        // searchTextSuggestions.
                        searchJob.value?.cancel()
                        searchJob.value =
                            CoroutineScope(Dispatchers.IO).launch {
                                delay(1.seconds)
                                homeApiViewModel.searchTextSuggestions(search)
                            }
                    }
                },
                remember(keyboard) {
                    {
                        // Reads text.value when done is pressed. The lambda is remembered only per
                        // keyboard, yet it still commits the latest typed text.
                        searchInfoText.value = text.value
                        keyboard?.hide()
                    }
                }
            )
        })
}
