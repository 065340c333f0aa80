/*
 * Builds the radio section from two DataResponse values in HomeApiViewModel: the favourite
 * stations and the city stations. Each state picks a layout: six placeholder chips while loading,
 * a LazyRow on success, and nothing on empty or error. Removing a favourite hinges on one piece of
 * state, rmDialog. While it holds a value the confirm dialog shows, dismissing sets it back to
 * null, and confirming launches the removal in a coroutine scope tied to this composable.
 */
package com.zenmevo.zene.presenter.ui.home.online.radio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.HomeNavigation
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import kotlinx.coroutines.launch

/**
 * The home's radio section: its heading, whose "view all" opens the radios screen; the favourite
 * stations as chips (a long press asks to remove one); then the stations of the user's city. A
 * row with nothing to show, or that failed, is left out.
 */
@Composable
fun OnlineRadioView() {
    val homeApiViewModel = hiltViewModel<HomeApiViewModel>()
    val homeNav = hiltViewModel<HomeNavViewModel>()
    // Null means no dialog. remember keeps the value across recompositions only while this
    // composable stays in the composition.
    val rmDialog = remember { mutableStateOf<String?>(null) }
    // This scope is cancelled when OnlineRadioView leaves the composition, and so is any removal
    // still running in it.
    val coroutine = rememberCoroutineScope()

    Column(Modifier.fillMaxWidth()) {
        TopInfoWithSeeMore(R.string.radio, R.string.view_all) {
            // Assigning the navigation field is what switches the home to the full radio screen.
            homeNav.homeNav = HomeNavigation.ALL_RADIO
        }
        when (val favourites = homeApiViewModel.favouriteRadio) {
            DataResponse.Empty, is DataResponse.Error -> {}
            DataResponse.Loading -> LazyRow(Modifier.fillMaxWidth()) {
                // Always six placeholder chips, however many stations later arrive.
                items(6, itemContent = ComposableSingletonsOnlineRadioViewKt.radioChipPlaceholder)
            }

            is DataResponse.Success -> if (favourites.item.isNotEmpty()) {
                // Built once from the list and the dialog state, then called for each index in the
                // row below.
                val content = RadioFavListItemContent(favourites.item, rmDialog)
                LazyRow(Modifier.fillMaxWidth()) {
                    // Keying by station id keeps each chip's state with its station when a
                    // favourite is removed and the list shifts.
                    items(favourites.item.size, key = RadioFavListKey({
                        (it as OnlineRadioResponseItem).stationuuid ?: ""
                    }, favourites.item)) { content(this, it) }
                }
            }
        }

        when (val cityRadios = homeApiViewModel.onlineRadio) {
            DataResponse.Empty, is DataResponse.Error -> {}
            DataResponse.Loading -> {
                // While loading, the city heading already shows; null as the second argument
                // leaves it without a see-more link.
                TopInfoWithSeeMore(R.string.radio_station_in_city, null) {}
                LazyRow(Modifier.fillMaxWidth()) {
                    items(6, itemContent = ComposableSingletonsOnlineRadioViewKt.radioChipPlaceholder)
                }
            }

            is DataResponse.Success -> if (cityRadios.item.isNotEmpty()) {
                TopInfoWithSeeMore(R.string.radio_station_in_city, null) {}
                LazyRow(Modifier.fillMaxWidth()) {
                    // homeNav is passed down so a card can change the home's navigation state.
                    items(cityRadios.item.size) { RadioSearchCard(cityRadios.item[it], homeNav) }
                }
            }
        }
    }

    // Drawn outside the Column, so the dialog does not change the section's layout.
    if (rmDialog.value != null) AlertDialog(
        onDismissRequest = { rmDialog.value = null },
        title = { TextSemiBold(stringResource(R.string.rm_radio_from_fav)) },
        text = { TextThin(stringResource(R.string.are_you_sure_rm_radio_from_fav)) },
        confirmButton = {
            TextButton(onClick = {
                coroutine.launch {
                    // The removal object is built at click time with the view model and the dialog
                    // state.
                    RadioFavListRemove(homeApiViewModel, rmDialog).removeFavourite()
                }
            }) { TextSemiBold(stringResource(R.string.rm_radio_from_fav)) }
        },
        dismissButton = {
            TextButton(onClick = { rmDialog.value = null }) {
                TextSemiBold(stringResource(R.string.close))
            }
        }
    )
}
