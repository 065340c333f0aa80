/*
 * Commands the player service runs: replace the queue, play a station, react to a new current
 * song, and queue a song next or last.
 */
package com.zenmevo.zene.service.player.playeractions

import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.OnlineRadioResponseItem

interface PlayerServiceActionInterface {
    suspend fun addMultipleMusic(songs: Array<MusicData?>?, index: Int)

    suspend fun playRadio(radio: OnlineRadioResponseItem)

    suspend fun currentSongChanged()

    suspend fun playNext(music: MusicData)

    suspend fun addInQueue(music: MusicData)
}
