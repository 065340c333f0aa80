/*
 * Fills the view model's favouriteRadio state from the stored favourite radio ids. When the id
 * list is not empty, the API flow runs, and its start, failure and each emission go to the
 * loading, error and success handlers.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.utils.CacheFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

class FavouriteRadiosLoader(
    private val clear: Boolean, private val viewModel: HomeApiViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (clear) CacheFiles.favRadio.deleteRecursively()
        val favouriteRadioList = DataStorageManager.favouriteRadioList.first()
        // An empty stored list becomes an empty success with no API call. A null list skips this
        // branch and returns at the ids step below, leaving the state unchanged.
        if (favouriteRadioList != null && favouriteRadioList.isEmpty()) {
            viewModel.favouriteRadio = DataResponse.Success(listOf())
            return
        }

        // Stored favourite ids are sent to the API as one comma-separated value
        val ids = DataStorageManager.favouriteRadioList.first()?.joinToString(",") ?: return
        viewModel.onlineRadiosAPI.favouriteRadioLists(ids).onStart {
            FavouriteRadiosLoading(viewModel)(this)
        }.catch {
            FavouriteRadiosError(viewModel)(this, it)
        }.collectLatest {
            FavouriteRadiosSuccess(viewModel)(it)
        }
    }
}
