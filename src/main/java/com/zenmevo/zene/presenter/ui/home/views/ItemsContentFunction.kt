/*
 * Builds the content lambda for a lazy grid cell: the cell at a given index shows a search-history
 * entry for that item's name, and an item whose name is null shows nothing. Tapping the entry goes
 * through a remembered selection callback.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.viewmodel.HomeApiViewModel

fun ItemsContentFunction(
    items: List<MusicData>,
    homeApiViewModel: HomeApiViewModel,
    keyboard: SoftwareKeyboardController?,
    searchInfoText: MutableState<String>,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    items[index].name?.let { search ->
        SearchTextHistory(
            search,
            homeApiViewModel,
            remember(keyboard) {
                // Remembered with only keyboard as key, so a different searchInfoText passed later
                // is ignored until the keyboard changes.
                SuggestionSelectedCallback(
                    keyboard = keyboard, searchInfoText = searchInfoText
                )
            })
    }
}
