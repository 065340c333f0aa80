/*
 * Exposes the stored login user as a flow: each collect subscribes to the Preferences source anew
 * and routes every snapshot through LoginUserDataCollector.
 */
package com.zenmevo.zene.data.db.datastore

import com.zenmevo.zene.domain.LoginUserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class LoginUserDataFlow(private val source: Flow<Preferences>) : Flow<LoginUserData?> {
    override suspend fun collect(collector: FlowCollector<LoginUserData?>) {
        source.collect(LoginUserDataCollector(collector))
    }
}
