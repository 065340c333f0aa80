package com.zenmevo.zene.domain

/**
 * The player state kept in DataStore: whether the player panel shows, the current song, the queue
 * and what kind of item plays. Callers build it positionally and change show, v, songsLists and
 * playType in place before storing it again. Only those four, the two Longs (0L) and the Int are
 * ever given by a caller; the names of the other fields are not known from the code.
 */
data class MusicPlayerData(
    var show: Boolean = false,
    var v: MusicPlayerList? = null,
    val currentDuration: Long = 0L,
    val totalDuration: Long = 0L,
    val lyrics: String? = null,
    val videoID: String? = null,
    val lyricsVideoID: String? = null,
    val playlistId: String? = null,
    val partyId: String? = null,
    var songsLists: List<MusicData?>? = null,
    var playType: MusicType? = null,
    val version: Int = 0
)
