/*
 * Decodes the JSON string stored under APPLE_MUSIC_TOKEN_DATA into WebMusicLoginTokens with the
 * shared moshi instance, emitting one result per preferences snapshot.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.Preferences
import com.zenmevo.zene.data.db.datastore.DataStorageUtil.APPLE_MUSIC_TOKEN_DATA
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.domain.WebMusicLoginTokens
import kotlinx.coroutines.flow.FlowCollector

class AppleMusicTokensFlowCollector(private val collector: FlowCollector<WebMusicLoginTokens?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value[APPLE_MUSIC_TOKEN_DATA].let {
            // An absent key is parsed as "{}" instead of emitting null directly, while malformed
            // JSON makes fromJson throw, which ends the collection.
            val decode = moshi.adapter(WebMusicLoginTokens::class.java).fromJson(it ?: "{}")
            collector.emit(decode)
        }
    }
}
