/*
 * Saves the selected artist names to DataStorageManager as a flow that emits them once.
 */
package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import kotlinx.coroutines.flow.flowOf

class UpdateListSaver(private val selectArtists: SnapshotStateList<String>) {
    fun save() {
        // toTypedArray copies the list, so later edits to selectArtists are not seen until save
        // runs again.
        DataStorageManager.selectedFavouriteArtistsSongs = flowOf(selectArtists.toTypedArray())
    }
}
