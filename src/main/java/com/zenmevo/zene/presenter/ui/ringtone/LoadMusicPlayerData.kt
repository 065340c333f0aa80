/*
 * Reads one snapshot of the stored music player data, suspending until the flow emits.
 */
package com.zenmevo.zene.presenter.ui.ringtone

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicPlayerData
import kotlinx.coroutines.flow.first

suspend fun loadMusicPlayerData(): MusicPlayerData? {
    val data = DataStorageManager.musicPlayerData.first()
    return data
}
