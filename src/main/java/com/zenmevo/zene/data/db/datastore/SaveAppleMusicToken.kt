package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.db.datastore.DataStorageManager.getDataStore
import com.zenmevo.zene.data.utils.moshi
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.WebMusicLoginTokens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Stores the flow's first value as the Apple Music sign-in (read back by AppleMusicTokensFlow). */
suspend fun Flow<WebMusicLoginTokens>.saveAppleMusicToken() {
    val json = moshi.adapter(WebMusicLoginTokens::class.java).toJson(first())
    ApplicationModule.context.getDataStore().edit {
        it[DataStorageUtil.APPLE_MUSIC_TOKEN_DATA] = json
    }
}
