package com.zenmevo.zene.service.songparty

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenmevo.zene.domain.GroupMusicUserInfo

/**
 * The song party as the views see it, and what this user does that the other members hear of.
 */
object Utils {
    /** The other members of the party this user is in. */
    val groupMusicUsersList = mutableStateListOf<GroupMusicUserInfo>()

    object Action {
        /** The room of the party this user is in; null when in none. */
        var partyRoomId by mutableStateOf<String?>(null)
    }

    /** Each is sent only while in a party. */
    object ActionFunctions {
        fun sendRadioChange(stationuuid: String?) = send("radio", stationuuid)

        fun pauseSongChange() = send("pause")

        fun playSongChange() = send("play")

        /** Leaves the party and stops its service. */
        fun closeParty() {
            SongPartyService.service.value?.leave()
        }

        private fun send(type: String, id: String? = null) {
            SongPartyService.service.value?.send(type, id)
        }
    }
}
