/*
 * Apple Music API base address plus relative library paths; the tracks path holds a {playlist_id}
 * placeholder to fill.
 */
package com.zenmevo.zene.data.utils

object AppleMusicAPI {
    const val APPLE_MUSIC_BASE_URL = "https://amp-api.music.apple.com/v1/"
    const val APPLE_MUSIC_PLAYLIST_URL = "me/library/playlist-folders/p.playlistsroot/children"
    const val APPLE_MUSIC_PLAYLIST_TRACKS_URL = "me/library/playlists/{playlist_id}"
}
