/*
 * Shows the music player only when the intent's open_music_player extra is true, by setting show
 * on the first stored player data and republishing it as a one-value flow.
 */
package com.zenmevo.zene.presenter

import android.content.Intent
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class MainActivityDoOpenMusicPlayer(private val intent: Intent) {
    suspend operator fun invoke() {
        if (intent.getBooleanExtra("open_music_player", false)) {
            val musicData = DataStorageManager.musicPlayerData.first()
            musicData?.show = true
            DataStorageManager.musicPlayerData = flowOf(musicData)
        }
    }
}
