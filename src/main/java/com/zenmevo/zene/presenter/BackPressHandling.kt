/*
 * Handles one back press by undoing the first active layer of UI state in a fixed order: hide the
 * visible music player, clear the mood, playlist, wallpaper image, artist and album selections,
 * then return to the HOME tab. The activity is finished only when none of these applies.
 */
package com.zenmevo.zene.presenter

import android.app.Activity

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.HomeNavigation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

suspend fun handleBackPress(mainActivity: MainActivity, activity: Activity) {
    val data = DataStorageManager.musicPlayerData.first()
    // A null stored player state counts as hidden, so control falls through to the navigation
    // checks.
    if (data?.show == true) {
        // Re-read the latest player state before hiding it
        DataStorageManager.musicPlayerData = DataStorageManager.musicPlayerData.first().let {
            it?.show =
                false
            // Replaces the stored flow with a one-value flow of the updated state.
            flowOf(it)
        }
    } else if (mainActivity.navViewModel.selectedMood != null) {
        mainActivity.navViewModel.setTheMood(null)
    } else if (mainActivity.navViewModel.selectMyMusicPlaylists.value != null) {
        mainActivity.navViewModel.setSelectMyMusicPlaylists(null)
    } else if (mainActivity.navViewModel.setImageAsWallpaper.isNotEmpty()) {
        mainActivity.navViewModel.setImageAsWallpaper("")
    } else if (mainActivity.navViewModel.selectedArtists.isNotEmpty()) {
        mainActivity.navViewModel.setArtists("")
    } else if (mainActivity.navViewModel.selectedAlbum.isNotEmpty()) {
        mainActivity.navViewModel.setAlbum("")
    } else if (mainActivity.navViewModel.homeNavV != HomeNavigation.HOME) {
        mainActivity.navViewModel.setHomeNav(HomeNavigation.HOME)
    } else {
        activity.finish()
    }
}
