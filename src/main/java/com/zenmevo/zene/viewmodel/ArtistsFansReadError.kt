package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import kotlinx.coroutines.flow.FlowCollector

// Errors while reading recent plays are ignored.
internal fun ignoreArtistsFansReadError(collector: FlowCollector<List<RecentPlayedEntity>>, e: Throwable) {

}
