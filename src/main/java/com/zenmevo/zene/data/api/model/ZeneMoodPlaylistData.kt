/*
 * Groups songs by mood: each mood playlist holds named sub-lists of songs, and @Keep protects the
 * classes from code shrinking.
 */
package com.zenmevo.zene.data.api.model

import androidx.annotation.Keep

@Keep
data class ZeneMoodPlaylistData(val name: String?, val list: List<MoodLists>) {

    @Keep
    data class MoodLists(val name: String?, val list: List<ZeneMusicDataItems>)
}
