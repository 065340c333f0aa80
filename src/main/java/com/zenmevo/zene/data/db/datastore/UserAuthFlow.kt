/*
 * Exposes stored user authentication data as a flow, wrapping each collection of the upstream
 * preferences flow in a UserAuthFlowCollector that yields UserAuthData or null.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.domain.UserAuthData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserAuthFlow(private val upstream: Flow<Preferences>) : Flow<UserAuthData?> {
    override suspend fun collect(collector: FlowCollector<UserAuthData?>) {
        upstream.collect(UserAuthFlowCollector(collector))
    }

}
