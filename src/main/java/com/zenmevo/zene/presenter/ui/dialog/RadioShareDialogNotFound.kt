/*
 * Shows the radio from the API view model's details in a dialog; both buttons close it through the
 * nav view model, and Play also starts the radio on the player.
 */
package com.zenmevo.zene.presenter.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel

private fun clearRadioShareDialog(navViewModel: HomeNavViewModel, noRadioFound: String) {
    navViewModel.setRadioShareDialog(null)
    UiUtils.toast(noRadioFound)
}

/** The radio of a shared link: play it, or close. Not found: a toast with fakeData, and it closes. */
@Composable
fun RadioShareDialogContent(api: HomeApiViewModel, nav: HomeNavViewModel, fakeData: String) {
    val details = api.radioDetails
    // Only the first item of a Success is used; any other state leaves every field null.
    val radio = (details as? DataResponse.Success)?.item?.firstOrNull()
    SharedItemView(radio?.favicon, radio?.name, radio?.language, R.string.play_radio, {
        radio?.let { Utils.playRadioOnPlayer(it) }
        nav.setRadioShareDialog(null)
    }) {
        nav.setRadioShareDialog(null)
    }

    // A Success with an empty list is handled like an Error.
    if (details is DataResponse.Error || (details is DataResponse.Success && radio == null))
        // The Unit key runs this only once, not on every recomposition.
        LaunchedEffect(Unit) { clearRadioShareDialog(nav, fakeData) }

    // Resets the details when the dialog leaves, so a later share starts from Empty.
    DisposableEffect(Unit) { onDispose { api.radioDetails = DataResponse.Empty } }
}
