/*
 * Two plain constants, playlists and history, with no data or behaviour attached.
 */
package com.zenmevo.zene.ui.extra

enum class MyMusicType {
    PLAYLISTS, HISTORY
}
