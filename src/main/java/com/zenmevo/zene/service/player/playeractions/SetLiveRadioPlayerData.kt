/*
 * Records a live radio station as the current player state: reports its id through
 * sendRadioChange, then writes a display entry and a one-item song list into the stored player
 * data.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.service.songparty.Utils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

suspend fun PlayerServiceAction.setLiveRadioPlayerData(data: OnlineRadioResponseItem) {
    Utils.ActionFunctions.sendRadioChange(data.stationuuid)
    // An empty favicon falls back to a generic radio icon; a missing one stays null
    val thumbnail = data.favicon?.let {
        it.ifEmpty { "https://cdn-icons-png.flaticon.com/512/7999/7999266.png" }
    }
    val player = MusicPlayerList(
        data.name, "Live Radio is Playing", data.stationuuid, thumbnail
    )

    val musicData = MusicData(
        thumbnail, data.name, "Live Radio is Playing", data.stationuuid, MusicType.RADIO, ""
    )

    // Reads the stored value once and republishes it as a single-value flow; if that value is
    // null, apply is skipped and the new flow emits null.
    DataStorageManager.musicPlayerData = flowOf(DataStorageManager.musicPlayerData.first()?.apply {
        v = player
        playType = MusicType.RADIO
        songsLists = listOf(musicData)
    })
}
