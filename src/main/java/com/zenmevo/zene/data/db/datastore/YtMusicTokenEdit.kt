/*
 * Builds an edit lambda that stores the given string as the YT music token.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun ytMusicTokenEdit(data: String):
        suspend (MutablePreferences) -> Unit = { preference ->
    preference[DataStorageUtil.YT_MUSIC_TOKEN_DATA] = data
}
