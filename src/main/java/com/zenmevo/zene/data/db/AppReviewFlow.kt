/*
 * Turns a preferences flow into a flow of AppReviewData by wrapping each downstream collector in
 * AppReviewFlowCollector, which decodes every snapshot.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences

import com.zenmevo.zene.data.db.model.AppReviewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppReviewFlow(
    private val flow: Flow<Preferences>,
) : Flow<AppReviewData?> {
    override suspend fun collect(collector: FlowCollector<AppReviewData?>) {
        flow.collect(AppReviewFlowCollector(collector))
    }
}
