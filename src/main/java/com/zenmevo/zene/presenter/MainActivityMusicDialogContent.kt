/*
 * Shows the music dialog sheet for the navigation view model inside an animated-visibility scope;
 * dismissing it clears songDetailsDialog.
 */
package com.zenmevo.zene.presenter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.musicplayer.MusicDialogSheet

class MainActivityMusicDialogContent(val activity: MainActivity) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        MusicDialogSheet(activity.navViewModel) {
            activity.navViewModel.songDetailsDialog = null
        }
    }
}
