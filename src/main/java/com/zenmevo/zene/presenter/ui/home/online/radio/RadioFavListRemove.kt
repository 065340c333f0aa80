/*
 * Drops the station uuid held in rmDialog from the stored favourites, stores the shortened list,
 * asks the view model to refresh the favourite radios, then clears rmDialog.
 */
package com.zenmevo.zene.presenter.ui.home.online.radio

import androidx.compose.runtime.MutableState
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class RadioFavListRemove(private val homeApiViewModel: HomeApiViewModel, private val rmDialog: MutableState<String?>) {
    suspend fun removeFavourite() {
        // A stored list that is null counts as empty.
        val plist = (DataStorageManager.favouriteRadioList.first() ?: emptyArray()).toMutableList()
        val exist = rmDialog.value
        // Only the first matching uuid is removed; a null or absent value leaves the list
        // unchanged.
        plist.remove(exist)
        DataStorageManager.favouriteRadioList = flowOf(plist.toTypedArray())
        homeApiViewModel.favouriteRadios(true)
        rmDialog.value = null
    }
}
