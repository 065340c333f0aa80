/*
 * Shows a search input until non-blank text is submitted, then shows results for that text. One
 * remembered string chooses between the two views, where an empty string means input mode.
 */
package com.zenmevo.zene.ui.search

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.zenmevo.zene.ui.search.view.SearchInputView
import com.zenmevo.zene.ui.search.view.SearchItemView
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.viewmodel.HomeViewModel

@Composable
fun SearchView(homeViewModel: HomeViewModel, back: () -> Unit) {

    val state = remember { mutableStateOf("") }

    when (state.value) {
        "" -> SearchInputView(homeViewModel, back) {
            // Text of only spaces, such as "  ", is ignored, while other text is stored untrimmed.
            if (it.trim().isNotEmpty()) {
                FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.STARTED_SEARCHING)
                state.value = it
            }
        }

        else -> {
            SearchItemView(homeViewModel, state.value, back)
        }
    }

    // Back first clears the query to return to input mode, and leaves only when the query is
    // already empty.
    BackHandler {
        if (state.value != "") {
            state.value = ""
        } else back.invoke()
    }
}
