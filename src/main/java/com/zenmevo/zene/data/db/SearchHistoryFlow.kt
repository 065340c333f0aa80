/*
 * Turns a preferences flow into a flow of search history arrays by routing each collection through
 * SearchHistoryFlowCollector.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchHistoryFlow(
    private val flow: Flow<Preferences>,
) : Flow<Array<String>?> {
    override suspend fun collect(collector: FlowCollector<Array<String>?>) {
        flow.collect(SearchHistoryFlowCollector(collector))
    }
}
