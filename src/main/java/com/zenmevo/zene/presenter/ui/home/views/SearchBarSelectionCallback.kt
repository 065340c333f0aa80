/*
 * When a name is selected, stores it as the search text and then hides the soft keyboard. If no
 * keyboard controller is given, hiding is skipped.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SearchBarSelectionCallback(
    private val keyboard: SoftwareKeyboardController?,
    private val searchInfoText: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        searchInfoText.value = name
        keyboard?.hide()
    }
}
