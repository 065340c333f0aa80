/*
 * Applies a found song. With menu true, the song goes into songMenu for display. Otherwise it is
 * handed straight to the player and songMenu becomes Empty. Either way, three seconds later the
 * stored player data is marked hidden.
 */
package com.zenmevo.zene.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.service.player.utils.Utils
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

internal fun PlaylistImportViewModel.handleSearchedSong(
    it: MusicData,
    menu: Boolean
) {
    songMenu = if (menu) DataResponse.Success(it) else {
        // Plays the song as a one-element queue starting at index 0.
        Utils.addAllPlayer(listOf(it).toTypedArray(), 0)
        DataResponse.Empty
    }

    // Hide the player after a short delay
    viewModelScope.launch(Dispatchers.IO) {
        delay(3.seconds)
        val data = DataStorageManager.musicPlayerData.first()?.apply {
            show = false
        }
        DataStorageManager.musicPlayerData = flowOf(data)
    }
}
