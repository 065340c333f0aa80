/*
 * Collects artist names from recent plays and hands them to artistsFans.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity

internal fun RoomDbViewModel.collectArtistsFans(list: List<RecentPlayedEntity>) {
    val queries = ArrayList<String>()
    for (song in list) {
        // Null artists are skipped; "A & B,C" gives A, B, C.
        song.artists?.split(",", "&")?.forEach {
            queries.add(it.trim())
        }
    }
    artistsFans(queries)
}
