/*
 * Reads the user info entry from each preferences snapshot, decodes it with Moshi and passes the
 * result on; a missing key is parsed as an empty JSON object.
 */
package com.zenmevo.zene.data.db

import androidx.datastore.preferences.core.Preferences

import com.zenmevo.zene.data.db.model.UserInfoData
import com.zenmevo.zene.utils.Utils

import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlowCollector(
    private val collector: FlowCollector<UserInfoData?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val adapter = Utils.moshi.adapter(UserInfoData::class.java)
        // If the stored text is not valid JSON for this type, fromJson throws and collection ends.
        val info = adapter.fromJson(
            value[DataStoreManager.DataStoreManagerObjects.USER_INFOS] ?: "{}"
        )
        collector.emit(info)
    }
}
