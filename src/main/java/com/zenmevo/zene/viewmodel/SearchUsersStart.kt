/*
 * Start handler for the artist search flow; it changes no state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.lastfm.LastFMArtist
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<LastFMArtist>.searchUsersStart() {

}
