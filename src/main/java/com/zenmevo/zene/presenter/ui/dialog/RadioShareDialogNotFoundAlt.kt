/*
 * Clears the radio share dialog on the nav view model, then toasts the given message.
 */
package com.zenmevo.zene.presenter.ui.dialog

import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.viewmodel.HomeNavViewModel

private fun clearRadioShareDialog(navViewModel: HomeNavViewModel, noRadioFound: String) {
    navViewModel.setRadioShareDialog(null)
    UiUtils.toast(noRadioFound)
}
