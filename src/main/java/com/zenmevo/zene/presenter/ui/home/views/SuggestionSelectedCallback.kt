/*
 * When a suggestion is picked, writes its name into the search info state and then hides the
 * keyboard. A null controller leaves the keyboard as it is.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SuggestionSelectedCallback(
    private val keyboard: SoftwareKeyboardController?,
    private val searchInfoText: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        searchInfoText.value = name
        keyboard?.hide()
    }
}
