package com.zenmevo.zene.data.db.recentplay

/**
 * Counts one more play of a song and moves it to the top of the history. Details left null keep
 * the ones already saved.
 */
suspend fun RecentPlayedDao.addPlay(songId: String, name: String?, artists: String?, thumbnail: String?) {
    val saved = songInfo(songId)
    insertOrUpdate(
        RecentPlayedEntity(
            songId, name ?: saved?.name, artists ?: saved?.artists, thumbnail ?: saved?.thumbnail,
            System.currentTimeMillis(), (saved?.playCount ?: 0) + 1
        )
    )
}
