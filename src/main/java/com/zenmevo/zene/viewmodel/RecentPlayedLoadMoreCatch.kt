/*
 * Holds no model reference and neither emits nor rethrows, so a failed recent-played page changes
 * no state.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.recentplay.RecentPlayedEntity
import kotlinx.coroutines.flow.FlowCollector

internal class RecentPlayedLoadMoreCatch {
    // Errors while loading are ignored.
    suspend operator fun invoke(collector: FlowCollector<List<RecentPlayedEntity>>, e: Throwable) {
    }
}
