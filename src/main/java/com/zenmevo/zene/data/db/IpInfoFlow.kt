/*
 * Turns a preferences flow into a flow of IpJsonResponse by wrapping each downstream collector in
 * IpInfoFlowCollector, which decodes every snapshot.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences

import com.zenmevo.zene.data.api.model.IpJsonResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IpInfoFlow(
    private val flow: Flow<Preferences>,
) : Flow<IpJsonResponse?> {
    override suspend fun collect(collector: FlowCollector<IpJsonResponse?>) {
        flow.collect(IpInfoFlowCollector(collector))
    }
}
