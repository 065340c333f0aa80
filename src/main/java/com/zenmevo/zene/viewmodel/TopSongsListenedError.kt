package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import kotlinx.coroutines.flow.FlowCollector

// Errors from the top songs flow are ignored.
internal suspend fun ignoreTopSongsListenedError(
    collector: FlowCollector<Pair<Boolean, List<RecentPlayedEntity>>>,
    e: Throwable
) {
}
