package com.zenmevo.zene.presenter.ui.dialog

import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.viewmodel.HomeNavViewModel

private fun clearRadioShareDialog(navViewModel: HomeNavViewModel, noRadioFound: String) {
    // The dialog state is cleared first, then the not-found message shows.
    navViewModel.setRadioShareDialog(null)
    UiUtils.toast(noRadioFound)
}
