package com.zenmevo.zene.service.songparty

// Only the calls the player and its views make; the party itself is the song party issue's.
object Utils {
    object ActionFunctions {
        fun sendRadioChange(stationuuid: String?) {}

        fun playSongChange() {}

        fun pauseSongChange() {}
    }
}
