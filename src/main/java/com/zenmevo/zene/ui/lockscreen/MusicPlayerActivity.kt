/*
 * Shows the music player in a Compose activity: it collects the stored player state from
 * DataStoreManager and hands it, with the activity-scoped MusicPlayerViewModel, to
 * MusicPlayerView.
 */
package com.zenmevo.zene.ui.lockscreen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.zenmevo.zene.data.db.DataStoreManager
import com.zenmevo.zene.ui.player.MusicPlayerView
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.viewmodel.MusicPlayerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicPlayerActivity : ComponentActivity() {
    private val musicPlayerViewModel by viewModels<MusicPlayerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // Starts as null, so MusicPlayerView must render before DataStore's first emission
            // arrives.
            val musicDB = DataStoreManager.musicPlayerDB.collectAsState(initial = null)
            MusicPlayerView(musicDB.value, musicPlayerViewModel, true) {
                // Closes this activity and those beneath it in the task, not just this screen.
                finishAffinity()
            }
            // Keyed on Unit, so the event logs once each time this content enters composition, not
            // on recomposition.
            LaunchedEffect(Unit) {
                FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.SONG_PLAYING_VIEW_ON_LOCK_SCREEN)
            }
        }
    }
}
