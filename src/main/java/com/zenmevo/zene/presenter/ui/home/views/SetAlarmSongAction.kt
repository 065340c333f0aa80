/*
 * Callable action that wraps one MusicData in a single-value flow, passes it to
 * DataStorageSettingsManager.setAlarmSongData, then calls close.
 */
package com.zenmevo.zene.presenter.ui.home.views

import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.flow.flowOf

internal class SetAlarmSongAction(
    private val data: MusicData,
    private val close: () -> Unit
) : () -> Unit {
    override fun invoke() {
        DataStorageSettingsManager.setAlarmSongData(flowOf(data))
        close()
    }
}
