package com.zenmevo.zene.domain

import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistResponse
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.PlaylistImportersType

/**
 * The user's playlists as import cards, the first image as thumbnail; type is the importer the
 * page came from. Null when the page has no items.
 */
fun SpotifyUserPlaylistResponse.toPlaylistInfo(type: PlaylistImportersType): List<ImportPlaylistInfoData>? =
    items?.mapNotNull { item ->
        item?.let { ImportPlaylistInfoData(it.id, it.name, it.description, it.images?.firstOrNull()?.url) }
    }
