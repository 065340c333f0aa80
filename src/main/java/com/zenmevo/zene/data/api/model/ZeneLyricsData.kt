/*
 * Carries lyrics text and a flag saying whether they are synced; either may be null.
 */
package com.zenmevo.zene.data.api.model

data class ZeneLyricsData(val isSync: Boolean?, val lyrics: String?)
