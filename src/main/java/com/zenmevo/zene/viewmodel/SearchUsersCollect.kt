/*
 * Runs searchImg with false on each non-null artist the search emits; nulls are skipped.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.lastfm.LastFMArtist

internal suspend fun ArtistsViewModel.searchUsersCollect(artist: LastFMArtist?) {
    artist?.apply { searchImg(this, false) }
}
