/*
 * Classifies the data URI of an incoming intent by music type and routes it. Song, radio and party
 * links open share or party dialogs on the navigation view model. Album and artist links go to
 * captureAlbumUrl or captureArtistUrl in coroutines on the activity's lifecycle scope. Text, video
 * and unrecognised links are ignored.
 */
package com.zenmevo.zene.presenter

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.utils.Utils
import kotlinx.coroutines.launch

class MainActivityCaptureUrlInfo(val intent: Intent?, private val activity: MainActivity) {
    suspend operator fun invoke() {
        // A missing intent or data yields the text "null", which is still resolved
        val url = intent?.data.toString()
        when (Utils.AppUrl.urlUriType(url)) {
            MusicType.MUSIC -> {
                activity.navViewModel.setSongShareDialog(url)
            }

            // Album and artist handling runs in separately launched jobs, so invoke returns
            // without waiting for them to finish.
            MusicType.ALBUMS -> activity.lifecycleScope.launch {
                captureAlbumUrl(url, activity)
            }

            MusicType.ARTISTS -> activity.lifecycleScope.launch {
                captureArtistUrl(url, activity)
            }

            MusicType.TEXT -> {}
            MusicType.RADIO -> activity.navViewModel.setRadioShareDialog(url)
            MusicType.PARTY -> activity.navViewModel.setSongPartyDialog(url)
            MusicType.VIDEO -> {}
            null -> {}
        }
    }
}
