/*
 * Clears the navigation view model's artist, album, playlist and song-detail selections, then
 * hides the music player by setting show to false on the stored player data.
 */
package com.zenmevo.zene.presenter

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class MainActivityClearMusicPlayer(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.navViewModel.apply {
            artists = ""
            setSelectMyMusicPlaylists(null)
            album = ""
            songDetailsDialog = null
        }

        val musicData = DataStorageManager.musicPlayerData.first()
        musicData?.show = false

        // Replaces the shared flow with a single-value flow instead of emitting into it; a null
        // first value stays null.
        DataStorageManager.musicPlayerData = flowOf(musicData)
    }
}
