/*
 * Turns a preferences flow into a flow of UserInfoData by wrapping each downstream collector in
 * UserInfoFlowCollector, which decodes every snapshot.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences

import com.zenmevo.zene.data.db.model.UserInfoData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlow(
    private val flow: Flow<Preferences>,
) : Flow<UserInfoData?> {
    override suspend fun collect(collector: FlowCollector<UserInfoData?>) {
        flow.collect(UserInfoFlowCollector(collector))
    }
}
