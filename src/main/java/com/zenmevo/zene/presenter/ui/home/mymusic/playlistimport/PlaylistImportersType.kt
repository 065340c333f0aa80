package com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport

/**
 * The service PlaylistImportActivity imports from, handed to it as its Intent.EXTRA_TEXT extra.
 */
enum class PlaylistImportersType {
    SPOTIFY, YOUTUBE_MUSIC, APPLE_MUSIC
}
