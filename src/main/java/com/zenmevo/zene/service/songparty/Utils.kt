package com.zenmevo.zene.service.songparty

// Only the call the player makes; the party itself is the song party issue's.
object Utils {
    object ActionFunctions {
        fun sendRadioChange(stationuuid: String?) {}
    }
}
